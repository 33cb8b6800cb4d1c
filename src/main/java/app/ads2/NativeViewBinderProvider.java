/*
 * Supplies the AdViewCallbacks for an RTB native ad by building a NativeAdViewTracker. It keeps
 * nine providers rather than their values, so nothing is read until get runs. Each get then takes
 * one value from every provider and passes them straight to the tracker's constructor. No tracker
 * or value is kept between calls.
 */
package app.ads2;

import android.content.Context;

/** Builds a NativeAdViewTracker for the RTB native ad from its mappers and the request's bindings, a new one on each get. */
public final class NativeViewBinderProvider implements Supplier<AdViewCallbacks> {
    /**
     * The three mapper providers come first, in the order NativeAdViewTracker's constructor takes
     * the mappers.
     */
    public final Provider3<NativeAppInstallAdMapperProxy> appInstallMapper;
    public final Provider3<SecondaryRemoteProxy> contentMapper;
    public final Provider3<RemoteCallbacks> unifiedMapper;
    public final Provider3<OnceDispatcher> onceDispatcher;
    public final Provider3<AppStateListenerBroadcaster> broadcaster;
    public final Provider3<Context> context;
    public final Provider3<AdResponse> response;
    public final Provider3<AdConfig2> adConfig;
    public final Provider3<MediaConfig> mediaConfig;

    /**
     * No provider is checked here; a null provider only fails later, when get calls it.
     */
    public NativeViewBinderProvider(Provider3<NativeAppInstallAdMapperProxy> appInstallMapper,
            Provider3<SecondaryRemoteProxy> contentMapper, Provider3<RemoteCallbacks> unifiedMapper,
            Provider3<OnceDispatcher> onceDispatcher, Provider3<AppStateListenerBroadcaster> broadcaster,
            Provider3<Context> context, Provider3<AdResponse> response, Provider3<AdConfig2> adConfig,
            Provider3<MediaConfig> mediaConfig) {
        this.appInstallMapper = appInstallMapper;
        this.contentMapper = contentMapper;
        this.unifiedMapper = unifiedMapper;
        this.onceDispatcher = onceDispatcher;
        this.broadcaster = broadcaster;
        this.context = context;
        this.response = response;
        this.adConfig = adConfig;
        this.mediaConfig = mediaConfig;
    }

    @Override
    public final AdViewCallbacks get() {
        // Every provider is asked once per call, in argument order. If one throws, no tracker is
        // returned and the providers after it are never asked.
        return new NativeAdViewTracker(appInstallMapper.get(), contentMapper.get(), unifiedMapper.get(),
                onceDispatcher.get(), broadcaster.get(), context.get(), response.get(), adConfig.get(),
                mediaConfig.get());
    }
}
