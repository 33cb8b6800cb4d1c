/*
 * Contract for a flag that reports whether it is enabled and its long value.
 */
package app.config;

public interface FlagProvider {
    boolean isEnabled();
    long flagValue();
}
