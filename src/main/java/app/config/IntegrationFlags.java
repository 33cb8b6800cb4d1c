/*
 * Contract with two boolean queries, implemented by DisableInstanceIdFlags.
 */
package app.config;

public interface IntegrationFlags {
    boolean isInstanceIdDisabled();

    boolean isEnabled();
}
