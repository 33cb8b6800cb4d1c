/*
 * Single no-argument callback for package change notifications.
 */
package app.ads2;

public interface PackageListener {
    void onPackageChanged();
}
