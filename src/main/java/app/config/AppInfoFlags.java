/*
 * Two boolean queries that an implementing flags source answers.
 */
package app.config;

public interface AppInfoFlags {
    boolean useAppInfoModified();

    boolean isEnabled();
}
