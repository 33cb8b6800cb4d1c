/*
 * Immutable value: seven final fields, each set once from the matching constructor argument.
 */
package app.ads2;

// What an ad request says of the app and the ads module it runs with (AdRequestInfoCallable).
public final class RequestInfo {
    public final boolean isForeground;
    public final boolean isEnabled;
    public final String version;
    public final boolean isPrivilegedUid;
    public final int targetSdkVersion;
    public final int remoteModuleVersion;
    public final int localModuleVersion;

    /**
     * Stores the arguments as given with no checks, so a null version stays null and the two
     * module versions are not compared.
     */
    public RequestInfo(boolean isForeground, boolean isEnabled, String version, boolean isPrivilegedUid, int targetSdkVersion, int remoteModuleVersion, int localModuleVersion) {
        this.isForeground = isForeground;
        this.isEnabled = isEnabled;
        this.version = version;
        this.isPrivilegedUid = isPrivilegedUid;
        this.targetSdkVersion = targetSdkVersion;
        this.remoteModuleVersion = remoteModuleVersion;
        this.localModuleVersion = localModuleVersion;
    }
}
