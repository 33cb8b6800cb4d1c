/*
 * Wraps an ad web view inside a FrameLayout so extra views can be layered with it, forwarding
 * nearly every call straight to the wrapped delegate. The wrapper adds its own behavior in a few
 * places. An UnderlayController created in the constructor owns an optional video underlay, which
 * refresh, onPause and setPlayerBackgroundColor manage on the UI thread. An AtomicBoolean guards
 * applyFlags so its detach work runs at most once, and destroy may defer the delegate's teardown.
 * Several methods cast the delegate to AdWebView, WebView or View, so those calls need a concrete
 * AdWebView.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import ads.display.AdRequestParams;
import ads.display.ConfigManager;
import ads.display.RemoteAdService;
import ads.display.VolumeState;
import ads.overlay.AdOverlay;
import ads.overlay.AdOverlayParcel;
import ads.signals.AdSession;
import ads.signals.AdsComponents;
import app.dynamic.CertificateCallback;
import app.common.Preconditions;

public final class WebViewWrapper extends FrameLayout implements AdWebView2 {
    /**
     * Set by the first applyFlags call and never cleared here; isTransitioning reports it.
     */
    public final AtomicBoolean destroyed;
    /**
     * The wrapped view that receives nearly all calls; the constructor makes it this layout's
     * child.
     */
    public final AdWebView2 delegate;
    /**
     * Manages the optional video underlay attached to this layout; getUnderlay exposes it.
     */
    public final UnderlayController overlay;

    public WebViewWrapper(AdWebView2 delegate) {
        // The delegate's context is read before anything else, so a null delegate fails here with
        // a NullPointerException.
        super(delegate.getContext());
        this.destroyed = new AtomicBoolean();
        this.delegate = delegate;
        this.overlay = new UnderlayController(delegate.getAdContext(), this, this);
        // Adding the delegate as a child makes it draw inside the wrapper; the cast to View
        // requires the delegate to be a View.
        this.addView(((View)delegate));
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void sendEvent(String event, JSONObject options) {
        this.delegate.sendEvent(event, options);
    }

    @Override
    public final void setHasOverlay(boolean hasOverlay) {
        this.delegate.setHasOverlay(hasOverlay);
    }

    @Override
    public final void loadAd(RemoteAdService adService, AdRequestParams requestParams, RequestConfig requestConfig, ResponseProvider responseProvider, String url, String userAgent, int adIndex) {
        this.delegate.loadAd(adService, requestParams, requestConfig, responseProvider, url, userAgent, adIndex);
    }

    @Override
    public final void updateVolumeState() {
        AdWebView2 delegate = this.delegate;
        // Collects three string values: the app mute flag, the app volume and the device volume
        // ratio from VolumeState. It then sends them to the page as one volume event.
        HashMap map = new HashMap(3);
        map.put("app_muted", String.valueOf(AdsComponents.instance.fileStore.isMuted()));
        map.put("app_volume", String.valueOf(AdsComponents.instance.fileStore.getVolume()));
        // The delegate is cast to AdWebView here and in the next line, so a delegate of another
        // AdWebView2 type throws ClassCastException.
        map.put("device_volume", String.valueOf(VolumeState.getVolumeRatio(((AdWebView)delegate).getContext())));
        ((AdWebView)delegate).sendEventWithParams("volume", map);
    }

    @Override
    public final void addJsListener(String event, ContextParamsHandler<? super AdWebView2> handler) {
        this.delegate.addJsListener(event, handler);
    }

    @Override
    public final void setAdHeight(int height) {
        this.delegate.setAdHeight(height);
    }

    @Override
    public final void setAdClickListener(AdSize2 clickListener) {
        this.delegate.setAdClickListener(clickListener);
    }

    @Override
    public final Context getAdContext() {
        return this.delegate.getAdContext();
    }

    @Override
    public final boolean isDestroyed() {
        // Reports the delegate's own destroyed state, which is separate from the destroyed field
        // this wrapper sets in applyFlags.
        return this.delegate.isDestroyed();
    }

    @Override
    public final void setDisplayed(boolean displayed) {
        this.delegate.setDisplayed(displayed);
    }

    @Override
    public final void setAdSize(AdOverlay adSize) {
        this.delegate.setAdSize(adSize);
    }

    @Override
    public final void refresh() {
        UnderlayController overlay = this.overlay;
        if(overlay == null) {
            throw null;
        }

        // The thread is checked before the underlay is touched, since its views belong to the UI
        // thread.
        Preconditions.checkMainThread("onDestroy must be called from the UI thread.");
        SpinnerState underlay = overlay.adVideoUnderlay;
        if(underlay != null) {
            // Teardown order: stop the spinner, release the player if one exists, destroy the
            // underlay, detach it from the controller's view group, then clear the reference so a
            // later refresh skips this block.
            underlay.spinner.stop();
            VideoTextureView callbacks = underlay.player;
            if(callbacks != null) {
                callbacks.release();
            }

            underlay.destroy();
            overlay.viewGroup.removeView(overlay.adVideoUnderlay);
            overlay.adVideoUnderlay = null;
        }

        // The delegate refreshes only after the underlay is gone.
        this.delegate.refresh();
    }

    @Override
    public final String getUrl() {
        return this.delegate.getUrl();
    }

    @Override
    public final void setOverlay(boolean overlay) {
        this.delegate.setOverlay(overlay);
    }

    @Override
    public final void setContext(Context context) {
        this.delegate.setContext(context);
    }

    @Override
    public final void reportOutcome(boolean z, int flags) {
        this.delegate.reportOutcome(z, flags);
    }

    @Override
    public final void setHasPendingLoad(boolean hasPendingLoad) {
        this.delegate.setHasPendingLoad(hasPendingLoad);
    }

    @Override
    public final boolean applyFlags(boolean z, int flags) {
        // compareAndSet lets only the first caller through; every later call returns true at once
        // without touching the delegate.
        if(!this.destroyed.compareAndSet(false, true)) {
            return true;
        }

        // When this flag is on, the call returns false and skips detaching and forwarding. The
        // destroyed flag stays set, so later calls take the early return above.
        if(((boolean)FlagsHolder.instance.flags.get(Flags2.REMOVE_PARENT_FLAG))) {
            return false;
        }

        // Detaches the delegate from whatever ViewGroup holds it before the delegate handles the
        // flags.
        if(this.delegate.getParent() instanceof ViewGroup) {
            ((ViewGroup)this.delegate.getParent()).removeView(((View)this.delegate));
        }

        this.delegate.applyFlags(z, flags);
        return true;
    }

    @Override
    public final void removeJsListener(String event, ContextParamsHandler<? super AdWebView2> handler) {
        this.delegate.removeJsListener(event, handler);
    }

    @Override
    public final boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    @Override
    public final void injectScript(String url, String data, String baseUrl) {
        // Forwards url and data; the third argument reaches the delegate as null.
        this.delegate.injectScript(url, data, null);
    }

    @Override
    public final void onShown() {
        // Color 0 is fully transparent, so both the wrapper and the delegate let whatever lies
        // behind them show through.
        this.setBackgroundColor(0);
        this.delegate.setBackgroundColor(0);
    }

    @Override
    public final CertificateCallback getAdRequest() {
        return this.delegate.getAdRequest();
    }

    @Override
    public final void setOrientation(int orientation) {
        this.delegate.setOrientation(orientation);
    }

    @Override
    public final void prepare() {
        this.delegate.prepare();
    }

    @Override
    public final void setScrollPosition(int position) {
        this.delegate.setScrollPosition(position);
    }

    @Override
    public final void setCloseDelay(boolean z, long delay) {
        this.delegate.setCloseDelay(z, delay);
    }

    @Override
    public final AdWebViewClient getAdState() {
        // Reads the field directly, which requires the delegate to be an AdWebView.
        return ((AdWebView)this.delegate).adState;
    }

    @Override
    public final void clearCache() {
        this.delegate.clearCache();
    }

    @Override
    public final WebViewClient getWebViewClient() {
        return this.delegate.getWebViewClient();
    }

    @Override
    public final void goBack() {
        this.delegate.goBack();
    }

    @Override
    public final boolean canGoBack() {
        return this.delegate.canGoBack();
    }

    @Override
    public final Activity getActivity() {
        return this.delegate.getActivity();
    }

    @Override
    public final SignalCache getSettings2() {
        return this.delegate.getSettings2();
    }

    @Override
    public final String getAdUnitId() {
        return this.delegate.getAdUnitId();
    }

    @Override
    public final int getAdIndex() {
        return this.delegate.getAdIndex();
    }

    @Override
    public final void onAdClicked() {
        Continuable delegate = this.delegate;
        if(delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public final void attachCallbacks(AdResponse adResponse, ActionConfig actionConfig) {
        this.delegate.attachCallbacks(adResponse, actionConfig);
    }

    @Override
    public final void clearContent() {
        this.delegate.clearContent();
    }

    @Override
    public final void destroy() {
        // With a pending ad request, teardown is split. A RequestRunnable for that request is
        // posted first, and the delegate's destroy runs later on the same handler after the delay
        // read from DESTROY_DELAY_MS. Without a request, the delegate is destroyed at once.
        CertificateCallback adRequest = this.getAdRequest();
        if(adRequest != null) {
            ConfigManager.handler.post(new RequestRunnable(adRequest));
            // The flag value is unboxed as an int and widened to a long millisecond delay; the
            // method reference binds the current delegate now.
            ConfigManager.handler.postDelayed(delegate::destroy, (long)((int)FlagsHolder.instance.flags.get(Flags2.DESTROY_DELAY_MS)));
            return;
        }

        this.delegate.destroy();
    }

    @Override
    public final void handleEvent(AdOverlayParcel adConfig) {
        this.delegate.handleEvent(adConfig);
    }

    @Override
    public final void setProgress(int progress) {
        this.delegate.setProgress(progress);
    }

    @Override
    public final void reportResult(boolean z, int level, String uri, String uri2) {
        this.delegate.reportResult(z, level, uri, uri2);
    }

    @Override
    public final void onBackground() {
        this.delegate.onBackground();
    }

    @Override
    public final AdSize2 getAdListener() {
        return this.delegate.getAdListener();
    }

    @Override
    public final int getAdHeight() {
        return this.delegate.getAdHeight();
    }

    @Override
    public final void putJsValue(String name, String value) {
        this.delegate.putJsValue("window.inspectorInfo", value);
    }

    @Override
    public final Tick getTick() {
        return this.delegate.getTick();
    }

    @Override
    public final void setVisible(boolean visible) {
        this.delegate.setVisible(visible);
    }

    @Override
    public final void resumeAd() {
        this.delegate.resumeAd();
    }

    @Override
    public final void reportStatus(boolean z, int width, String encoding) {
        this.delegate.reportStatus(z, width, encoding);
    }

    @Override
    public final void onAdEvent(VideoState state) {
        this.delegate.onAdEvent(state);
    }

    @Override
    public final void recordImpression() {
        ConfigManager configManager = AdsComponents.instance.dataStore;
        // Builds a debug label from ConfigManager.getDebugText: 15sp white text with 5-pixel side
        // padding on a dark gray rectangle with 8-pixel rounded corners.
        TextView textView = new TextView(this.getContext());
        textView.setText(ConfigManager.getDebugText());
        textView.setTextSize(15.0f);
        textView.setTextColor(-1);
        textView.setPadding(5, 0, 5, 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(0xFF444444);
        gradientDrawable.setCornerRadius(8.0f);
        textView.setBackground(gradientDrawable);
        // -2 is WRAP_CONTENT for both sizes and gravity 49 is TOP | CENTER_HORIZONTAL (48 | 1), so
        // the label sits centered at the top; bringChildToFront keeps it above the delegate.
        this.addView(textView, new FrameLayout.LayoutParams(-2, -2, 49));
        this.bringChildToFront(textView);
    }

    @Override
    public final int getMeasuredHeightOverride() {
        // USE_CHILD_SIZE_FLAG picks the delegate's measured size over the wrapper's own, which can
        // differ once the layout holds extra views.
        if(((boolean)FlagsHolder.instance.flags.get(Flags2.USE_CHILD_SIZE_FLAG))) {
            return this.delegate.getMeasuredHeight();
        }

        return this.getMeasuredHeight();
    }

    @Override
    public final int getRequestCode() {
        return this.delegate.getRequestCode();
    }

    @Override
    public final AdOverlay getAdSizeInfo() {
        return this.delegate.getAdSizeInfo();
    }

    @Override
    public final void setMuted(boolean muted) {
        this.delegate.setMuted(muted);
    }

    @Override
    public final void setAnalyticsLoggingEnabled(boolean enabled) {
        this.delegate.setAnalyticsLoggingEnabled(enabled);
    }

    @Override
    public final void setJsCallback(String name, ConfigHolder4 port) {
        this.delegate.setJsCallback(name, port);
    }

    @Override
    public final void loadData(String url, String contentType, String encoding) {
        // Whatever type and encoding the caller gives, the delegate loads the data as text/html in
        // UTF-8.
        this.delegate.loadData(url, "text/html", "UTF-8");
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Likewise forces text/html in UTF-8 and passes null as the history URL.
        this.delegate.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }

    @Override
    public final void loadUrl(String url) {
        this.delegate.loadUrl(url);
    }

    @Override
    public final void setLevel(int level) {
        this.delegate.setLevel(level);
    }

    @Override
    public final PrecacheTask getPrecacheListener(String name) {
        return this.delegate.getPrecacheListener(name);
    }

    @Override
    public final Listener getAdInfo() {
        return this.delegate.getAdInfo();
    }

    @Override
    public final VideoPlaybackController getAdWebViewClient() {
        return this.delegate.getAdWebViewClient();
    }

    @Override
    public final void stopLoading() {
        this.delegate.stopLoading();
    }

    @Override
    public final void onPause() {
        // Pauses any underlay player on the UI thread before the delegate itself pauses; unlike
        // refresh, this leaves the underlay attached.
        UnderlayController overlay = this.overlay;
        if(overlay == null) {
            throw null;
        }

        Preconditions.checkMainThread("onPause must be called from the UI thread.");
        SpinnerState adVideoUnderlay = overlay.adVideoUnderlay;
        if(adVideoUnderlay != null) {
            VideoTextureView callbacks = adVideoUnderlay.player;
            if(callbacks != null) {
                callbacks.pause();
            }
        }

        this.delegate.onPause();
    }

    @Override
    public final void onResume() {
        this.delegate.onResume();
    }

    @Override
    public final void postJsonEvent(String event, JSONObject json) {
        AdWebView2 delegate = this.delegate;
        // Serializes the JSON to a string and hands it to the delegate's putJsValue under the
        // event name, rather than going through sendEvent.
        String value = json.toString();
        ((AdWebView)delegate).putJsValue(event, value);
    }

    @Override
    public final void clearHistory() {
        this.delegate.clearHistory();
    }

    @Override
    public final void dispatchMessage(String event, PrecacheTask data) {
        this.delegate.dispatchMessage(event, data);
    }

    @Override
    public final AdOverlay getCurrentAdSize() {
        return this.delegate.getCurrentAdSize();
    }

    @Override
    public final GestureDetectorHolder provideResult() {
        return this.delegate.provideResult();
    }

    @Override
    public final TouchEventListener getDisplayInfo() {
        return this.delegate.getDisplayInfo();
    }

    @Override
    public final void setAdPlacement(AdWebViewClient adPlacement) {
        this.delegate.setAdPlacement(adPlacement);
    }

    @Override
    public final void setWebViewClientBridge(VideoPlaybackController webViewClientBridge) {
        this.delegate.setWebViewClientBridge(webViewClientBridge);
    }

    @Override
    public final boolean isPaused() {
        return this.delegate.isPaused();
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.delegate.setOnClickListener(onClickListener);
    }

    @Override
    public final void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.delegate.setOnTouchListener(onTouchListener);
    }

    @Override
    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        this.delegate.setWebChromeClient(webChromeClient);
    }

    @Override
    public final void setWebViewClient(WebViewClient webViewClient) {
        this.delegate.setWebViewClient(webViewClient);
    }

    @Override
    public final AdResponse getConfig() {
        return this.delegate.getConfig();
    }

    @Override
    public final void setAdRequest(CertificateCallback adRequest) {
        this.delegate.setAdRequest(adRequest);
    }

    @Override
    public final AdConfig2 getAdVersion() {
        return this.delegate.getAdVersion();
    }

    @Override
    public final int getMeasuredWidthOverride() {
        // Same flag choice as the height override, applied to width.
        if(((boolean)FlagsHolder.instance.flags.get(Flags2.USE_CHILD_SIZE_FLAG))) {
            return this.delegate.getMeasuredWidth();
        }

        return this.getMeasuredWidth();
    }

    @Override
    public final ExecutingFuture<String> getQueryInfo() {
        return this.delegate.getQueryInfo();
    }

    @Override
    public final void setDisplayInfo(TouchEventListener displayInfo) {
        this.delegate.setDisplayInfo(displayInfo);
    }

    @Override
    public final AdSession getAdFormat() {
        return this.delegate.getAdFormat();
    }

    @Override
    public final ActionConfig getTask() {
        return this.delegate.getTask();
    }

    @Override
    public final void sendEventWithParams(String name, Map<String, ?> map) {
        this.delegate.sendEventWithParams(name, map);
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final void evaluateJavascript(String code) {
        ((AdWebView)this.delegate).evaluateScript(code);
    }

    @Override
    public final boolean isOverlayShown() {
        return this.delegate.isOverlayShown();
    }

    @Override
    public final void onShow() {
        this.delegate.onShow();
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onStop() {
        this.delegate.onStop();
    }

    @Override
    public final WebView getWebView() {
        // Returns the delegate itself, so the delegate must be a WebView subclass.
        return (WebView)this.delegate;
    }

    @Override
    public final View getView() {
        // Returns the wrapper, not the delegate, so view operations done through getView act on
        // the whole layout, including any underlay or debug label.
        return this;
    }

    @Override
    public final boolean isTransitioning() {
        // True from the first applyFlags call onward, whatever that call returned.
        return this.destroyed.get();
    }

    @Override
    public final void setPlayerBackgroundColor(int color) {
        UnderlayController overlay = this.overlay;
        if(overlay == null) {
            throw null;
        }

        // Colors the underlay container only when an underlay exists; otherwise the call does
        // nothing after the thread check.
        Preconditions.checkMainThread("setPlayerBackgroundColor must be called from the UI thread.");
        SpinnerState adVideoUnderlay = overlay.adVideoUnderlay;
        if(adVideoUnderlay != null) {
            adVideoUnderlay.container.setBackgroundColor(color);
        }
    }

    @Override
    public final String getUserAgent() {
        return this.delegate.getUserAgent();
    }

    @Override
    public final void setNeedsFocus(boolean needsFocus) {
        this.delegate.setNeedsFocus(needsFocus);
    }

    @Override
    public final void setVideoController(Listener videoController) {
        this.delegate.setVideoController(videoController);
    }

    @Override
    public final void setCurrentAdSize(AdOverlay currentAdSize) {
        this.delegate.setCurrentAdSize(currentAdSize);
    }

    @Override
    public final UnderlayController getUnderlay() {
        // Returns the controller owned by this wrapper, not one taken from the delegate.
        return this.overlay;
    }
}
