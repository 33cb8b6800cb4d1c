/*
 * Marker interface with no members, implemented by ExecutorRegistry.
 */
package app.core;

public interface ServiceModule {
}
