/*
 * Reports through its single isEnabled method whether a feature is on; implementations decide how.
 */
package app.config;

public interface InternalLimitsFlagProvider {
    boolean isEnabled();
}
