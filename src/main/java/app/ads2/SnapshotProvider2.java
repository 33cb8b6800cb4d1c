/*
 * ValueFactory that builds a new AdSnapshot on each get from the default thread pool, the media
 * config, the package info and the ad event sink.
 */
package app.ads2;

import android.content.pm.PackageInfo;

import ads.display.AdEventSink;
import app.common.AdUtils;

public final class SnapshotProvider2 implements ValueFactory {
    public final Provider3<MediaConfig> ugProvider;
    public final Provider3<PackageInfo> packageInfoProvider;
    public final Provider3<AdEventSink> adConfigProvider;

    @Override // app.ads2.ValueFactory
    public final Object get() {
        ListenableExecutorService executorService = ThreadPools.DEFAULT;
        AdUtils.checkNotNull(executorService);
        // This cast and the one below require the concrete MediaConfigProvider and ValueProvider7
        // types; any other implementation fails with a ClassCastException.
        MediaConfig mediaConfig = ((MediaConfigProvider) this.ugProvider).getMediaConfig();
        PackageInfo packageInfo = this.packageInfoProvider.get();
        AdEventSink adEventSink = ((ValueProvider7) this.adConfigProvider).get();
        return new AdSnapshot(executorService, mediaConfig, packageInfo, adEventSink);
    }

    public SnapshotProvider2(Provider3<ListenableExecutorService> instance, Provider3<MediaConfig> ugProvider, Provider3<PackageInfo> packageInfoProvider, Provider3<AdEventSink> adConfigProvider) {
        this.ugProvider = ugProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.adConfigProvider = adConfigProvider;
    }
}
