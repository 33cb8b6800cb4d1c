/*
 * Opens a full-screen ad overlay when notified. It takes the ad service from its future and
 * chooses a web view: the existing one, or a new one when the existing view is transitioning and
 * the recreate flag is on. It then builds an OverlayConfig from video settings and ad response
 * flags and launches an AdOverlayInfoParcel carrying the service's event emitter. All inputs are
 * fixed in the constructor. If creating a replacement view fails, the failure is logged and no
 * overlay is launched.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import ads.signals.AdsComponents;
import core.OverlayConfig;
import ads.display.ConfigManager;
import overlay.Clock;
import app.parse.FunctionArgs;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher3 implements ContextCallback {
    public final MediaConfig adRequest;
    public final AdResponse adConfig;
    public final AdWebView2 adView;
    public final Context context;
    public final boolean hasVideo;
    public final AdLoaderFactory2 loader;
    public final AdConfig2 listener;
    public final ExecutingFuture<AdBaseService> viewSupplier;
    public final InterstitialProperties videoController;

    public OverlayLauncher3(Context context, AdLoaderFactory2 adLoaderFactory, MediaConfig mediaConfig, AdConfig2 adConfig, AdResponse adResponse, ExecutingFuture<AdBaseService> futureResult, AdWebView2 adWebView2, InterstitialProperties videoController, boolean z) {
        this.context = context;
        this.loader = adLoaderFactory;
        this.adRequest = mediaConfig;
        this.listener = adConfig;
        this.adConfig = adResponse;
        this.viewSupplier = futureResult;
        this.adView = adWebView2;
        this.videoController = videoController;
        this.hasVideo = z;
    }

    @Override
    public final void notify(boolean z, Context context) {
        AdBaseService ad = FunctionArgs.await(this.viewSupplier);
        AdWebView2 webView;
        try {
            AdResponse adResponse = this.adConfig;
            if (!this.adView.isTransitioning() || !FlagsHolder.instance.flags.get(Flags2.RECREATE_AD_VIEW).booleanValue()) {
                webView = this.adView;
            } else {
                // Replace the transitioning view with a freshly loaded one.
                AdWebView2 loadedView = this.loader.createAdLoader(this.adRequest.adSize, null, null);
                // Registers a /reward JS listener on the new view, handled by a RewardGmsgHandler
                // built from the service config.
                RewardGmsgHandler rewardedAdCallback = new RewardGmsgHandler(ad.getConfig2());
                WebViewWrapper webViewWrapper = (WebViewWrapper) loadedView;
                webViewWrapper.delegate.addJsListener("/reward", rewardedAdCallback);
                PopupDismisser popupDismisser = new PopupDismisser();
                View view = (View) loadedView;
                // The video controller is attached with tracking only when the ad has video.
                ad.getStorage2().attachTracker(loadedView, true, this.hasVideo ? this.videoController : null);
                ((AdWebViewClient) webViewWrapper.getAdState()).readyCallback = new OverlayReadyCallback(popupDismisser, loadedView);
                ((AdWebViewClient) webViewWrapper.getAdState()).finishCallback = () -> loadedView.prepare();
                // The replacement view loads the overlay HTML at the response's base URL, and the
                // finishCallback set above calls loadedView.prepare when loading finishes.
                AdResponse2 adResponse2 = adResponse.overlayCallbacks;
                webViewWrapper.injectScript(adResponse2.baseUrl, adResponse2.html, null);
                webView = loadedView;
            }
        } catch (WebViewCreationException e) {
            // Logs the failure and ends the launch here, before any overlay is shown.
            FunctionArgs.logError("", e);
            return;
        }
        webView.setHasPendingLoad(true);
        // Without video, the video-derived settings fall back to false, false and 0.0f.
        boolean requestFocus = this.hasVideo ? this.videoController.isFullscreenRequested(false) : false;
        ConfigManager dataStore = AdsComponents.instance.dataStore;
        // Uses the context given to the constructor, while the launch below uses the context
        // passed to notify.
        boolean isConnected = dataStore.isEnabled(this.context);
        boolean z3 = this.hasVideo ? this.videoController.isBlurEnabled() : false;
        float volume = this.hasVideo ? this.videoController.getBlurRadius() : 0.0f;
        AdResponse adResponse3 = this.adConfig;
        boolean z4 = adResponse3.placement;
        boolean z5 = adResponse3.videoController;
        // Argument order matters: the boolean passed to notify goes fifth, after the blur radius.
        OverlayConfig overlayParams = new OverlayConfig(requestFocus, isConnected, z3, volume, z, z4, z5);
        Clock clock = AdsComponents.instance.timer;
        ListenerSetProxy merger = ((AppComponent2) ad).appEventEmitterProvider.get();
        AdResponse adResponse4 = this.adConfig;
        int i = adResponse4.lastVisibility;
        AdConfig2 adConfig2 = this.listener;
        String str = adResponse4.debugDialogString;
        AdResponse2 adResponse2 = adResponse4.overlayCallbacks;
        Clock.launch(context, new AdOverlayInfoParcel(merger, webView, i, adConfig2, str, overlayParams, adResponse2.baseUrl, adResponse2.html, this.adRequest.adUnitId), true);
    }
}
