/*
 * When notified, launches the ad's full-screen overlay. It reads the session from webViewFuture
 * and marks the web view as having a pending load. It then builds an OverlayConfig from the
 * interstitial properties, the data-saver setting and the mobile-data flag passed in. Finally it
 * hands an AdOverlayInfoParcel to the shared clock's launch, together with the context given to
 * notify.
 */
package app.ads2;

import android.content.Context;

import app.parse.FunctionArgs;

import overlay.Clock;
import ads.signals.AdsComponents;
import core.OverlayConfig;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher2 implements ContextCallback {
    public final Context context;
    public final AdConfig2 listener;
    public final ExecutingFuture<SessionBase> webViewFuture;
    public final AdResponse adResponse;
    public final AdWebView2 adWebView;
    public final MediaConfig adRequest;
    public final InterstitialProperties mediaPlayerState;
    public final boolean useMediaState;

    public OverlayLauncher2(Context context, AdConfig2 adConfig2, ExecutingFuture futureResult, AdResponse adResponse, AdWebView2 adWebView2,
                     MediaConfig adRequest, boolean useMediaState, InterstitialProperties mediaPlayerState) {
        this.context = context;
        this.listener = adConfig2;
        this.webViewFuture = futureResult;
        this.adResponse = adResponse;
        this.adWebView = adWebView2;
        this.adRequest = adRequest;
        this.mediaPlayerState = mediaPlayerState;
        this.useMediaState = useMediaState;
    }

    @Override
    public final void notify(boolean isMobileDataEnabled, Context context) {
        SessionBase sessionBase = FunctionArgs.getResult(this.webViewFuture);
        // The pending-load flag is set before the overlay is built and launched.
        this.adWebView.setHasPendingLoad(true);
        boolean isMuted = false;
        // Without interstitial properties, full screen and blur stay false and the radius 0.0f, and
        // mediaPlayerState is never read, so it may then be null.
        if (this.useMediaState) {
            isMuted = this.mediaPlayerState.isFullscreenRequested(false);
        }
        // The data-saver check uses the launcher's stored context, but launch below uses the
        // context passed to notify, and the two may differ.
        boolean isDataSaverEnabled = AdsComponents.instance.dataStore.isEnabled(this.context);
        boolean isPlaying = false;
        if (this.useMediaState) {
            isPlaying = this.mediaPlayerState.isBlurEnabled();
        }
        float volume = 0.0f;
        if (this.useMediaState) {
            volume = this.mediaPlayerState.getBlurRadius();
        }
        // For example, with useMediaState false and mobile data on, the config is (false,
        // dataSaver, false, 0.0f, true, placement, false).
        OverlayConfig signalsInfo = new OverlayConfig(isMuted, isDataSaverEnabled, isPlaying, volume, isMobileDataEnabled, this.adResponse.placement, false);
        Clock clock = AdsComponents.instance.timer;
        // sessionBase must be a ServiceGraph or this cast throws; its action provider supplies the
        // merged overlay callbacks.
        ListenerSetProxy contentInfo = ((ServiceGraph) sessionBase).actionProvider.get();
        AdWebView2 adWebView2 = this.adWebView;
        int i = this.adResponse.lastVisibility;
        AdConfig2 adConfig2 = this.listener;
        String str = this.adResponse.debugDialogString;
        AdResponse2 adResponse2 = this.adResponse.overlayCallbacks;
        // The parcel takes the ad unit id from adRequest, the base URL and HTML from the
        // response's overlayCallbacks, and the debug dialog string and last visibility from the
        // response.
        clock.launch(context, new AdOverlayInfoParcel(contentInfo, adWebView2, i, adConfig2, str, signalsInfo, adResponse2.baseUrl, adResponse2.html, this.adRequest.adUnitId), true);
    }
}
