/*
 * Read-only view of two boolean settings and one long value.
 */
package app.config;

public interface ConfigSnapshot {
    boolean isFirstEnabled();
    boolean isSecondEnabled();
    long getValue();
}
