/*
 * Two boolean queries on a module: isAvailable and isEnabled.
 */
package app.config;

public interface ModuleValue {
    boolean isAvailable();

    boolean isEnabled();
}
