/*
 * Immutable record of a name, a path, a version code and a debuggable flag, all set once by the
 * constructor and exposed as public final fields.
 */
package app.cert;

public final class ConnectionInfo2 {
    public final String name;
    public final String path;
    public final int versionCode;
    public final boolean debuggable;

    public ConnectionInfo2(String name, String path, int versionCode, boolean debuggable) {
        this.name = name;
        this.path = path;
        this.versionCode = versionCode;
        this.debuggable = debuggable;
    }
}
