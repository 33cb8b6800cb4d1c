package app.ads2;

import android.content.pm.PackageInfo;

import ads.display.AdEventSink;

/** What SnapshotProvider2 gathers for one ad: the executor, request config, package and event sink. */
public final class AdSnapshot {
    public final ListenableExecutorService executor;
    public final MediaConfig mediaConfig;
    public final PackageInfo packageInfo;
    public final AdEventSink eventSink;

    public AdSnapshot(ListenableExecutorService executor, MediaConfig mediaConfig, PackageInfo packageInfo, AdEventSink eventSink) {
        this.executor = executor;
        this.mediaConfig = mediaConfig;
        this.packageInfo = packageInfo;
        this.eventSink = eventSink;
    }
}
