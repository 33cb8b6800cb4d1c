/*
 * Supplies a new AppInfo on each get, copying the source's context, version info and bundle
 * references at call time.
 */
package app.ads2;

public final class SnapshotProvider implements Supplier {
    public final SnapshotSource source;

    public SnapshotProvider(SnapshotSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return snapshot();
    }

    public final AppInfo snapshot() {
        AppInfo snapshot = new AppInfo();
        snapshot.context = source.context;
        snapshot.versionInfo = source.versionInfo;
        // The bundle is shared by reference rather than copied.
        snapshot.bundle = source.bundle;
        return snapshot;
    }
}
