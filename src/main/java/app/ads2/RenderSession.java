/*
 * Serves a loaded ad's IAdManager calls from what it was built with. The error callback is
 * returned as given, and the ad unit id comes from the config. The video controller, the native
 * components and destroy go to the AdViewBinder. Queries about showing, visibility and test mode
 * answer false, extras an empty Bundle, and the remaining getters null. Every setter and event
 * call does nothing.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

import app.dynamic.CertificateCallback;

/**
 * A page's render session: the ad manager (IAdManager, a local binder) that NotifyAdLoadTask hands
 * to the publisher's ad view loaded listener. It answers from what it was built with (the app event
 * listener, the request's config and the page's AdViewBinder); the setters a loaded ad has no use
 * for are ignored.
 */
public final class RenderSession extends AdsBinderBase {
    public final Context context;
    public final ResultCallback5 resultCallback;
    public final MediaConfig mediaConfig;
    public final AdViewBinder binder;

    public RenderSession(Context context, ResultCallback5 resultCallback, MediaConfig mediaConfig, AdViewBinder binder) {
        this.context = context;
        this.resultCallback = resultCallback;
        this.mediaConfig = mediaConfig;
        this.binder = binder;
    }

    @Override
    public final ResultCallback5 getErrorCallback() {
        return this.resultCallback;
    }

    @Override
    public final String getAdUnitId() {
        return this.mediaConfig.adUnitId;
    }

    /**
     * Nothing is cached here, so each call asks the binder's getParams again.
     */
    @Override
    public final VideoController getVideoController() {
        return this.binder.getParams();
    }

    @Override
    public final NativeAdComponents getNativeComponents() {
        // Reads the binder's field at call time, so it reflects whatever the binder holds now.
        return this.binder.adComponents;
    }

    /**
     * Destroying the session destroys the page's AdViewBinder, but the session keeps its own
     * references to it and the config.
     */
    @Override
    public final void destroy() {
        this.binder.destroy();
    }

    /**
     * The record is ignored, so any record, including null, gives false.
     */
    @Override
    public final boolean shouldShow(LocationRecord record) {
        return false;
    }

    @Override
    public final boolean isAdVisible() {
        return false;
    }

    @Override
    public final boolean isTestMode() {
        return false;
    }

    /**
     * Each call builds a new empty Bundle, so a caller that writes to it changes nothing held
     * here.
     */
    @Override
    public final Bundle getExtras() {
        return new Bundle();
    }

    /**
     * From here to getResponseId, each getter returns null, so callers must accept null for the
     * request callback, fetch duration, response, adapter and response id.
     */
    @Override
    public final ResultCallback4 getAdRequestCallback() {
        return null;
    }

    @Override
    public final IntParcelable getAdFetchDuration() {
        return null;
    }

    @Override
    public final CertificateCallback getAdResponse() {
        return null;
    }

    @Override
    public final String getMediationAdapter() {
        return null;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    /**
     * From here on, every setter and event callback ignores its argument. Listeners passed in are
     * neither kept nor called.
     */
    @Override
    public final void addCallback(ResultCallback10 callback) {}

    @Override
    public final void setResultCallback(ResultCallbackInterface callback) {}

    @Override
    public final void addResultCallback(ResultCallback5 callback) {}

    @Override
    public final void onAppEvent(LocationRecord record, ResultCallback6 callback) {}

    @Override
    public final void onAdMetadataChanged(ResultCallback2 callback) {}

    @Override
    public final void onAdFailedToLoad(ResultCallback3 callback) {}

    @Override
    public final void setAdOverlay(CertificateCallback overlay) {}

    @Override
    public final void setPlaybackFlags(ParcelableFlags flags) {}

    @Override
    public final void setImmersiveMode(boolean enabled) {}

    @Override
    public final void setMarkerListener(MarkerService listener) {}

    @Override
    public final void setMuted(boolean muted) {}

    @Override
    public final void setSizeProvider(SizeProvider provider) {}

    @Override
    public final void bindService(AdsServiceInterface service, String name) {}

    @Override
    public final void setAdFormat(ProxyHolder format) {}

    @Override
    public final void onAdFailedToShow(ResultCallback4 callback) {}

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onAdOpened() {}

    @Override
    public final void setCorrelationId(CorrelationIdProviderProxy provider) {}

    @Override
    public final void setPlacement(String placement) {}

    @Override
    public final void onAdCompleted() {}

    @Override
    public final void onAdLoaded(AdLoadCallback callback) {}

    @Override
    public final void onAdRewardChanged(ParcelableInt reward) {}

    /**
     * App-open callbacks and orientation are dropped like the rest.
     */
    @Override
    public final void setAppOpenLoadCallback(Stub callback) {}

    @Override
    public final void setAdUnit(String adUnit) {}

    @Override
    public final void setAdRequest(AdRequestBinder request) {}

    /**
     * Impression events are not forwarded anywhere from this session.
     */
    @Override
    public final void onAdImpressed() {}

    @Override
    public final void setAppOpenOrientation(IntParcelable duration) {}
}
