/*
 * Contract with one boolean query, implemented by ClickIdentifierFlag.
 */
package app.config;

public interface ClickIdentifierFlagProvider {
    boolean isEnabled();
}
