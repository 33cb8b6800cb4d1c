/*
 * Two boolean switches, one for a secondary setting and one for uploads; FlagDefaults supplies
 * them from remote flags.
 */
package app.config;

public interface BooleanFlags {
    boolean isSecondaryEnabled();

    boolean isUploadEnabled();
}
