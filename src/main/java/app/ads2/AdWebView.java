/*
 * Holds an ad web view's state as plain fields that the ad's code gets and sets, and refuses page
 * loads and scripts once destroyed. Page messages reach handlers only through the AdWebViewClient
 * installed by setWebViewClient: addJsListener, removeJsListener and setJsCallback edit that
 * client's handler lists and do nothing before it is set. Outgoing events go through
 * sendEventWithParams or sendEvent into putJsValue and then evaluateScript, which moves to the
 * main thread. destroy is one-way: it clears precache tasks, resets the client and releases the
 * WebView.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ads.display.AdRequestParams;
import ads.display.RemoteAdService;
import ads.display.VolumeState;
import ads.overlay.AdOverlay;
import ads.overlay.AdOverlayParcel;
import ads.signals.AdSession;
import ads.signals.AdsComponents;
import ads.signals.Lifecycle;
import app.dynamic.CertificateCallback;
import app.parse.AppLogs;

/**
 * The WebView an ad is shown in (WebViewFactory wraps it in a WebViewWrapper). It keeps what the
 * ad's code sets on it, hands the page's gmsg messages to the handlers registered on its
 * AdWebViewClient, and sends events to the page as calls of window.adsReceiveMessage(name, data).
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public final class AdWebView extends WebView implements AdWebView2 {
    public final ActivityContextWrapper contextWrapper;
    public final String pageParams;
    public final boolean useParent;
    public final GestureDetectorHolder gestureDetector;
    public final AdIdClient idClient;
    public final Lifecycle lifecycle;
    public final EventReporter eventReporter;
    // Precache tasks by name: dispatchMessage fills it, getPrecacheListener reads it and destroy
    // empties it.
    public final Map<String, PrecacheTask> precacheTasks = new HashMap<>();
    public AdSize2 adSize;
    public AdConfig2 adConfig;
    public AdSession adSession;
    public AdResponse adResponse;
    public ActionConfig actionConfig;
    // Set only when setWebViewClient gets an AdWebViewClient; a later client of another type
    // leaves it as it was.
    public AdWebViewClient adState;
    public AdOverlay overlay;
    public AdOverlay expandedOverlay;
    public CertificateCallback adRequest;
    public TouchEventListener displayInfo;
    public VideoPlaybackController playbackController;
    public Listener videoController;
    public AdWebViewClient closeListener;
    public boolean destroyed;
    public boolean paused;
    public boolean overlayShown;
    public boolean hasOverlay;
    public boolean pendingLoad;
    public boolean displayed;
    public boolean needsFocus;
    public boolean muted;
    /** Whether the ad's response allows analytics logging; set once the ad is loaded into this view. */
    public volatile boolean analyticsLoggingEnabled;
    // -1 means no height was set; getAdHeight returns the value as it is.
    public int adHeight = -1;
    public int level;
    public int scrollPosition;
    public int progress;
    // -1 until setOrientation stores a value.
    public int orientation = -1;
    public int playerBackgroundColor;
    public boolean closeDelayed;
    public long closeDelayMs;
    // -1 until loadAd records an index.
    public int adIndex = -1;

    public AdWebView(ActivityContextWrapper contextWrapper, AdSize2 adSize, String pageParams, boolean useParent,
            GestureDetectorHolder gestureDetector, AdIdClient idClient, AdConfig2 adConfig, Lifecycle lifecycle,
            AdSession adSession, EventReporter eventReporter, AdResponse adResponse, ActionConfig actionConfig) {
        super(contextWrapper);
        this.contextWrapper = contextWrapper;
        this.adSize = adSize;
        this.pageParams = pageParams;
        this.useParent = useParent;
        this.gestureDetector = gestureDetector;
        this.idClient = idClient;
        this.adConfig = adConfig;
        this.lifecycle = lifecycle;
        this.adSession = adSession;
        this.eventReporter = eventReporter;
        this.adResponse = adResponse;
        this.actionConfig = actionConfig;
        // Ad pages run scripts and keep DOM storage, so both settings are turned on before any
        // load.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // 0 is a fully transparent ARGB color, so the host shows through until the page paints.
        setBackgroundColor(0);
    }

    /** Runs code in the page on the main thread; a destroyed view runs nothing. */
    public final void evaluateScript(final String code) {
        // From any other thread the call is reposted to the view's handler, and the destroyed
        // check is made again once it runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> evaluateScript(code));
            return;
        }
        if (this.destroyed) {
            AppLogs.warn("The web view is destroyed. Ignoring action.");
            return;
        }
        super.evaluateJavascript(code, null);
    }

    @Override
    public final void putJsValue(String name, String value) {
        // Example: name onshow with value {} becomes (window.adsReceiveMessage || function()
        // {})("onshow",{}); the no-op fallback stops the script from throwing when the page
        // defines no receiver. The name is quoted, but value is pasted raw, so it must already be
        // valid JavaScript such as JSON text.
        evaluateScript("(window.adsReceiveMessage || function() {})(" + JSONObject.quote(name) + "," + value + ");");
    }

    @Override
    public final void sendEvent(String name, JSONObject data) {
        // A null object is sent as the empty object literal.
        putJsValue(name, data == null ? "{}" : data.toString());
    }

    @Override
    public final void sendEventWithParams(String name, Map<String, ?> params) {
        // A null map becomes an empty JSON object. Map values are turned into JSON by JSONObject.
        sendEvent(name, params == null ? new JSONObject() : new JSONObject(params));
    }

    @Override
    public final void postJsonEvent(String event, JSONObject json) {
        // Unlike sendEvent, json must not be null here.
        putJsValue(event, json.toString());
    }

    @Override
    public final void evaluateJavascript(String code) {
        evaluateScript(code);
    }

    @Override
    public final void updateVolumeState() {
        Map<String, String> volume = new HashMap<>(3);
        // Muted if either the shared file store reports muted or setMuted set this view muted.
        // Example: store not muted and muted true gives app_muted "true".
        volume.put("app_muted", String.valueOf(AdsComponents.instance.fileStore.isMuted() || this.muted));
        volume.put("app_volume", String.valueOf(AdsComponents.instance.fileStore.getVolume()));
        volume.put("device_volume", String.valueOf(VolumeState.getVolumeRatio(getContext())));
        sendEventWithParams("volume", volume);
    }

    @Override
    public final void setMuted(boolean muted) {
        this.muted = muted;
        updateVolumeState();
    }

    @Override
    public final void setAnalyticsLoggingEnabled(boolean enabled) {
        this.analyticsLoggingEnabled = enabled;
    }

    @Override
    public final void addJsListener(String event, ContextParamsHandler<? super AdWebView2> handler) {
        // Without an AdWebViewClient there is nowhere to register, so the handler is dropped
        // without notice.
        if (this.adState != null) {
            this.adState.registerGmsgHandler(event, handler);
        }
    }

    @Override
    public final void removeJsListener(String event, ContextParamsHandler<? super AdWebView2> handler) {
        if (this.adState != null) {
            List<ContextParamsHandler<? super AdWebView2>> handlers = this.adState.gmsgHandlers.get(event);
            if (handlers != null) {
                // List.remove takes out only the first handler equal to this one.
                handlers.remove(handler);
            }
        }
    }

    /** Drops each handler of the event that the holder holds. */
    @Override
    public final void setJsCallback(String event, ConfigHolder4 holder) {
        if (this.adState == null) {
            return;
        }
        List<ContextParamsHandler<? super AdWebView2>> handlers = this.adState.gmsgHandlers.get(event);
        if (handlers == null) {
            return;
        }
        // Matches by identity against holder.config and removes every copy in the list.
        handlers.removeIf(handler -> handler == holder.config);
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        if (client instanceof AdWebViewClient) {
            this.adState = (AdWebViewClient) client;
        }
        // Any client, of any type, is still passed on to the WebView.
        super.setWebViewClient(client);
    }

    @Override
    public final WebViewClient getWebViewClient() {
        // Returns the last AdWebViewClient, or null, even when the WebView is using a client of
        // another type.
        return this.adState;
    }

    @Override
    public final AdWebViewClient getAdState() {
        return this.adState;
    }

    @Override
    public final void attachCallbacks(AdResponse adResponse, ActionConfig actionConfig) {
        this.adResponse = adResponse;
        this.actionConfig = actionConfig;
    }

    @Override
    public final void loadUrl(String url) {
        // Loads after destroy are refused with a warning; the loadData variants below refuse
        // silently.
        if (this.destroyed) {
            AppLogs.warn("The web view is destroyed. Ignoring action.");
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        if (!this.destroyed) {
            super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!this.destroyed) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /** Loads the ad's HTML with the given base URL. */
    @Override
    public final void injectScript(String url, String data, String baseUrl) {
        // Sends the data as UTF-8 HTML through loadDataWithBaseURL, so a destroyed view loads
        // nothing.
        loadDataWithBaseURL(url, data, "text/html", "UTF-8", baseUrl);
    }

    /** Loads the ad's URL with the given user agent (none keeps WebView's own). */
    @Override
    public final void loadAd(RemoteAdService adService, AdRequestParams requestParams, RequestConfig requestConfig,
            ResponseProvider responseProvider, String url, String userAgent, int adIndex) {
        // The index is stored before the load, even if the view is destroyed and loadUrl then
        // ignores it.
        this.adIndex = adIndex;
        if (userAgent != null) {
            // The user agent stays set for later loads in this view.
            getSettings().setUserAgentString(userAgent);
        }
        loadUrl(url);
    }

    @Override
    public final void handleEvent(AdOverlayParcel overlayParcel) {
        if (this.adState != null) {
            this.adState.openOverlay(overlayParcel);
        }
    }

    @Override
    public final void reportOutcome(boolean success, int code) {
        // Example: reportOutcome(true, 3) sends onOutcome with success "1" and code "3".
        sendEventWithParams("onOutcome", outcome(success, code));
    }

    @Override
    public final void reportStatus(boolean success, int code, String message) {
        Map<String, String> params = outcome(success, code);
        params.put("message", message);
        sendEventWithParams("onStatus", params);
    }

    @Override
    public final void reportResult(boolean success, int code, String message, String detail) {
        Map<String, String> params = outcome(success, code);
        params.put("message", message);
        params.put("detail", detail);
        sendEventWithParams("onResult", params);
    }

    // Builds a new mutable map each time, because reportStatus and reportResult add keys to it.
    private static Map<String, String> outcome(boolean success, int code) {
        Map<String, String> params = new HashMap<>();
        params.put("success", success ? "1" : "0");
        params.put("code", String.valueOf(code));
        return params;
    }

    @Override
    public final void clearContent() {
        stopLoading();
        // Stops any current load, then blanks the page. Once destroyed, loadUrl only logs a
        // warning.
        loadUrl("about:blank");
    }

    @Override
    public final void clearCache() {
        // true also deletes the WebView's cached disk files, not just its in-memory cache.
        super.clearCache(true);
    }

    @Override
    public final void clearHistory() {
        super.clearHistory();
    }

    @Override
    public final void destroy() {
        // A second call returns at once, so the client reset and WebView.destroy each run only
        // once.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        this.precacheTasks.clear();
        if (this.adState != null) {
            // The client is reset before the WebView releases itself.
            this.adState.reset();
        }
        super.destroy();
    }

    @Override
    public final boolean isDestroyed() {
        return this.destroyed;
    }

    /** A crashed or killed renderer leaves the view unusable: it is destroyed and the app goes on. */
    @Override
    public final boolean applyFlags(boolean didCrash, int priority) {
        // The arguments are ignored: every call destroys the view and returns true.
        destroy();
        return true;
    }

    @Override
    public final void refresh() {
        if (!this.destroyed) {
            reload();
        }
    }

    @Override
    public final void reset() {
        if (this.adState != null) {
            this.adState.reset();
        }
    }

    @Override
    public final boolean isLoading() {
        // Without a client the view counts as neither loading nor loaded.
        return this.adState != null && !this.adState.getLoaded();
    }

    @Override
    public final boolean isLoaded() {
        return this.adState != null && this.adState.getLoaded();
    }

    @Override
    public final void onPause() {
        this.paused = true;
        // The flag is set before WebView pauses, so isPaused is already true while super.onPause
        // runs.
        super.onPause();
    }

    @Override
    public final void onResume() {
        this.paused = false;
        super.onResume();
    }

    @Override
    public final void resumeAd() {
        onResume();
    }

    @Override
    public final boolean isPaused() {
        return this.paused;
    }

    @Override
    public final void onStart() {
        // A view built without a lifecycle ignores onStart and onStop.
        if (this.lifecycle != null) {
            this.lifecycle.onStart();
        }
    }

    @Override
    public final void onStop() {
        if (this.lifecycle != null) {
            this.lifecycle.onStop();
        }
    }

    @Override
    public final void onShow() {
        this.displayed = true;
        // Marks the view displayed, then sends onshow with an empty object; setDisplayed can
        // change the flag again later.
        sendEvent("onshow", new JSONObject());
    }

    @Override
    public final void onShown() {
        // Applies the transparent background again once shown.
        setBackgroundColor(0);
    }

    @Override
    public final void onBackground() {
        sendEvent("onhide", new JSONObject());
    }

    @Override
    public final void prepare() {
        setVisibility(View.VISIBLE);
        // Asks for a new layout so the view is measured now that it is visible.
        requestLayout();
    }

    @Override
    public final void recordImpression() {
        sendEvent("onImpression", new JSONObject());
    }

    @Override
    public final void onAdClicked() {
        // The click is passed on only when both the client and its navigation listener exist.
        if (this.adState != null && this.adState.navigationListener != null) {
            this.adState.navigationListener.onAdClicked();
        }
    }

    @Override
    public final void onAdEvent(VideoState state) {
        Map<String, String> params = new HashMap<>(1);
        // Example: a visible state sends onAdVisibilityChanged with isVisible "1".
        params.put("isVisible", state.visible ? "1" : "0");
        sendEventWithParams("onAdVisibilityChanged", params);
    }

    @Override
    public final Activity getActivity() {
        // The base context can be swapped by setContext, so the result can change from null to an
        // Activity and back.
        Context base = this.contextWrapper.getBaseContext();
        return base instanceof Activity ? (Activity) base : null;
    }

    @Override
    public final Context getAdContext() {
        return this.contextWrapper.getBaseContext();
    }

    @Override
    public final void setContext(Context context) {
        // Changes the base context of the wrapper the WebView was built on; getActivity and
        // getAdContext then follow the new context.
        this.contextWrapper.setBaseContext(context);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final WebView getWebView() {
        return this;
    }

    @Override
    public final String getUserAgent() {
        return getSettings().getUserAgentString();
    }

    @Override
    public final String getAdUnitId() {
        // Returns the pageParams string given at construction.
        return this.pageParams;
    }

    @Override
    public final AdResponse getConfig() {
        return this.adResponse;
    }

    @Override
    public final ActionConfig getTask() {
        return this.actionConfig;
    }

    @Override
    public final AdConfig2 getAdVersion() {
        return this.adConfig;
    }

    @Override
    public final AdSession getAdFormat() {
        return this.adSession;
    }

    @Override
    public final GestureDetectorHolder provideResult() {
        return this.gestureDetector;
    }

    @Override
    public final AdSize2 getAdListener() {
        return this.adSize;
    }

    @Override
    public final void setAdClickListener(AdSize2 adSize) {
        // The new slot size takes effect on the next layout pass.
        this.adSize = adSize;
        requestLayout();
    }

    @Override
    public final AdOverlay getAdSizeInfo() {
        return this.overlay;
    }

    @Override
    public final void setAdSize(AdOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final AdOverlay getCurrentAdSize() {
        return this.expandedOverlay;
    }

    @Override
    public final void setCurrentAdSize(AdOverlay overlay) {
        this.expandedOverlay = overlay;
    }

    @Override
    public final CertificateCallback getAdRequest() {
        return this.adRequest;
    }

    @Override
    public final void setAdRequest(CertificateCallback adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final TouchEventListener getDisplayInfo() {
        return this.displayInfo;
    }

    @Override
    public final void setDisplayInfo(TouchEventListener displayInfo) {
        this.displayInfo = displayInfo;
    }

    @Override
    public final VideoPlaybackController getAdWebViewClient() {
        return this.playbackController;
    }

    @Override
    public final void setWebViewClientBridge(VideoPlaybackController playbackController) {
        this.playbackController = playbackController;
    }

    @Override
    public final Listener getAdInfo() {
        return this.videoController;
    }

    @Override
    public final void setVideoController(Listener videoController) {
        this.videoController = videoController;
    }

    @Override
    public final void setAdPlacement(AdWebViewClient closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public final PrecacheTask getPrecacheListener(String name) {
        return this.precacheTasks.get(name);
    }

    @Override
    public final void dispatchMessage(String name, PrecacheTask task) {
        this.precacheTasks.put(name, task);
    }

    /** The web view keeps no CSI ticks of its own. */
    @Override
    public final SignalCache getSettings2() {
        return null;
    }

    @Override
    public final Tick getTick() {
        return null;
    }

    /** The wrapper holds the video underlay, not the web view. */
    @Override
    public final UnderlayController getUnderlay() {
        return null;
    }

    @Override
    public final ExecutingFuture<String> getQueryInfo() {
        // Always a completed future that holds null.
        return AdsApi.immediateFuture(null);
    }

    @Override
    public final boolean isOverlayShown() {
        return this.overlayShown;
    }

    @Override
    public final void setOverlay(boolean overlayShown) {
        this.overlayShown = overlayShown;
    }

    @Override
    public final void setHasOverlay(boolean hasOverlay) {
        this.hasOverlay = hasOverlay;
    }

    @Override
    public final boolean isTransitioning() {
        // Reports the pending-load flag set by setHasPendingLoad.
        return this.pendingLoad;
    }

    @Override
    public final void setHasPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    @Override
    public final void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    @Override
    public final void setNeedsFocus(boolean needsFocus) {
        this.needsFocus = needsFocus;
    }

    @Override
    public final void setVisible(boolean visible) {
        // Hidden means GONE, which takes no layout space, rather than INVISIBLE.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        // The value is stored even when no Activity is behind the context; in that case only the
        // field changes.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public final int getAdHeight() {
        return this.adHeight;
    }

    @Override
    public final void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    @Override
    public final int getAdIndex() {
        return this.adIndex;
    }

    @Override
    public final int getRequestCode() {
        // Always -1.
        return -1;
    }

    @Override
    public final int getMeasuredWidthOverride() {
        // Zero until the view has been measured at least once.
        return getMeasuredWidth();
    }

    @Override
    public final int getMeasuredHeightOverride() {
        return getMeasuredHeight();
    }

    @Override
    public final void setLevel(int level) {
        this.level = level;
    }

    @Override
    public final void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public final void setCloseDelay(boolean delayed, long delayMs) {
        // Both values are only stored here.
        this.closeDelayed = delayed;
        this.closeDelayMs = delayMs;
    }

    @Override
    public final void setPlayerBackgroundColor(int color) {
        this.playerBackgroundColor = color;
    }
}
