/*
 * Exposes a single long value, the storage consent support version.
 */
package app.config;

public interface Metadata {
    long getStorageConsentSupportVersion();
}
