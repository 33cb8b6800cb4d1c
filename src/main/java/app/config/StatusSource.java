/*
 * Interface exposing four boolean state queries about a source.
 */
package app.config;

public interface StatusSource {
    boolean isActive();
    boolean isClosed();
    boolean isOpen();
    boolean isReady();
}
