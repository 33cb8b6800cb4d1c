package app.ads2;

import android.content.Context;
import android.os.Bundle;

// What SnapshotProvider copies into each AppInfo: the context, the media config and the extras bundle.
public final class SnapshotSource {
    public final Context context;
    public final MediaConfig versionInfo;
    public final Bundle bundle;

    public SnapshotSource(Context context, MediaConfig versionInfo, Bundle bundle) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.bundle = bundle;
    }
}
