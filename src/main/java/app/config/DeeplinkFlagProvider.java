/*
 * Offers one boolean switch through isEnabled, and each implementation decides where it comes
 * from.
 */
package app.config;

public interface DeeplinkFlagProvider {
    boolean isEnabled();
}
