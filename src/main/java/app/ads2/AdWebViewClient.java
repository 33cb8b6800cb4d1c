/*
 * Acts as the WebViewClient for an ad web view: it intercepts resource requests, routes gmsg URLs
 * from the page to handlers registered per path, and turns other navigations into click handling
 * or overlay launches. initialize builds the handler table and stores the listeners;
 * handleGmsgUri, reached from both onLoadResource and shouldOverrideUrlLoading, looks up the path
 * and dispatches the parsed query parameters inline or after a background parse. interceptRequest
 * may rewrite a URL, serve it from the cache, or fetch it through followRedirects. Page completion
 * runs from onPageFinished into notifyLoadFinished, which fires the one-shot ready callback, and
 * reset drops handlers and callbacks under lock.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import app.parse.AppLogs;
import ads.overlay.AdOverlayParcel;
import ads.overlay.OverlayCallbacks;
import ads.overlay.OverlayDismissListener;
import ads.display.ConfigManager;
import ads.display.UriLoadTask;
import ads.signals.AdClickHandler;
import ads.signals.AdsComponents;
import androidx.core.view.ViewCompat;
import logging.DebugLog;

@ParametersAreNonnullByDefault
public class AdWebViewClient extends WebViewClient implements WebViewInterface {
  public static final int DEFAULT_RETRY_COUNT;
  /**
   * Gmsg paths whose long query strings may be parsed off the calling thread; filled once in the
   * constructor from a comma-separated flag value.
   */
  public final HashSet<String> allowedPaths;
  public OverlayDismissListener pageHandler;
  public OverlayCallbacks loadListener;
  public NavigationWrapper wrapper;
  public AdClickHandler intentLauncher;
  public BooleanCallback readyCallback;
  public BundleCallback adMetadataHandler;
  public StringPairListener appEventHandler;
  public Releasable finishCallback;
  public Continuable navigationListener;
  public MraidBridge mraidBridge;
  public JsBridge adOverlay;
  /**
   * Maps a gmsg path such as "/click" to its handlers. Lists are CopyOnWriteArrayList, so
   * dispatchGmsg can iterate one while registerGmsgHandler appends to it.
   */
  public final HashMap<String, List<ContextParamsHandler<? super AdWebView2>>> gmsgHandlers = new HashMap<String, List<ContextParamsHandler<? super AdWebView2>>>();

  public final EventReporter adConfig;
  public final AdWebView2 adWebView;
  /**
   * Guards loaded, cleared and ready, and is held by registerGmsgHandler, reset and
   * onPageFinished.
   */
  public final Object lock = new Object();
  @GuardedBy("lock") public boolean loaded;
  @GuardedBy("lock") public boolean cleared;
  @GuardedBy("lock") public boolean ready;
  /**
   * dismissed, errorReceived, pageLoaded and pendingCount together decide whether and how
   * notifyLoadFinished fires the ready callback.
   */
  public boolean dismissed;
  /**
   * Passed to AppLogs.replaceParams when interceptRequest decides whether to rewrite a URL.
   */
  public boolean secureMode;
  public boolean errorReceived;
  public boolean pageLoaded;
  public int pendingCount;
  /**
   * When true, top-level http(s) navigations inside the ad's own WebView are left for the WebView
   * to load instead of being opened externally.
   */
  public boolean userGesture;

  static {
    DEFAULT_RETRY_COUNT = 0;
  }

  /**
   * Builds the MRAID bridge from the view's ad context plus a ContextHolder around its plain
   * context, then reads the allowed background-parse paths from a flag.
   */
  public AdWebViewClient(AdWebView2 adWebView, EventReporter adConfig, boolean ready) {
    this.wrapper = null;
    this.adConfig = adConfig;
    this.adWebView = adWebView;
    this.ready = ready;
    Context adContext = adWebView.getAdContext();
    Context context = adWebView.getContext();
    ContextHolder holder = new ContextHolder(context);
    MraidBridge bridge = new MraidBridge(adWebView, adContext, holder);
    this.mraidBridge = bridge;
    String sdkConfigSettings = FlagsHolder.instance.flags.get(Flags2.ALLOWED_PATHS);
    // A flag value of "/a,/b" yields the set {"/a", "/b"}; surrounding spaces are kept as part of
    // each path.
    List<String> pathList = Arrays.asList(sdkConfigSettings.split(","));
    this.allowedPaths = new HashSet<String>(pathList);
    return;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
    // The callback variant without headers delegates with an empty header map.
    return this.interceptRequest(url, Collections.emptyMap());
  }

  /**
   * With the flag on, returns an empty-bodied response with empty MIME type and encoding, so the
   * WebView gets a blank result; with it off, returns null, which lets the WebView load the
   * request itself.
   */
  public static WebResourceResponse createBlankResponse() {
    if (FlagsHolder.instance.flags.get(Flags2.BLANK_RESPONSE_ENABLED)) {
      byte[] emptyBody = new byte[0];
      ByteArrayInputStream inputStream = new ByteArrayInputStream(emptyBody);
      WebResourceResponse response = new WebResourceResponse("", "", inputStream);
      return response;
    }
    return null;
  }

  /**
   * Destroys the overlay and detaches the attach listener, then clears handlers and callbacks
   * under lock so getReady and getLoaded report false; the navigation wrapper is completed with
   * true before being dropped.
   */
  public final void reset() {
    if (this.adOverlay != null) {
      this.adOverlay.destroy();
      this.adOverlay = null;
    }
    View.OnAttachStateChangeListener listener = this.attachListener;
    if (listener != null) {
      ((View) this.adWebView).removeOnAttachStateChangeListener(listener);
    }
    synchronized (this.lock) {
      this.gmsgHandlers.clear();
      this.navigationListener = null;
      this.loadListener = null;
      this.readyCallback = null;
      this.finishCallback = null;
      this.adMetadataHandler = null;
      this.appEventHandler = null;
      this.userGesture = false;
      this.ready = false;
      this.loaded = false;
      this.pageHandler = null;
      this.intentLauncher = null;
      this.mraidBridge = null;
      if (this.wrapper != null) {
        this.wrapper.complete(true);
        this.wrapper = null;
      }
    }
  }

  /**
   * Forwards the new size to the MRAID bridge and records it in the wrapper under the wrapper's
   * own stateLock.
   */
  public final void updateSize(int width, int height, boolean state) {
    NavigationWrapper wrapper;
    MraidBridge bridge = this.mraidBridge;
    if (bridge != null) {
      bridge.updateSize(width, height);
    }
    if ((wrapper = this.wrapper) != null) {
      synchronized (wrapper.stateLock) {
        wrapper.width = width;
        wrapper.height = height;
      }
    }
  }

  /**
   * Read under lock so a value written by reset on another thread is seen here.
   */
  public final boolean getReady() {
    synchronized (this.lock) {
      return this.ready;
    }
  }

  public final boolean getLoaded() {
    synchronized (this.lock) {
      return this.loaded;
    }
  }

  @Override
  public final void onNavigationComplete() {
    if (this.navigationListener != null) {
      this.navigationListener.onAdClicked();
    }
  }

  /**
   * Looks up handlers by the URI path; the path and its handler list both have to exist, otherwise
   * the message is only logged and possibly reported.
   */
  public final void handleGmsgUri(Uri uri) {
    String path = uri.getPath();
    List<ContextParamsHandler<? super AdWebView2>> handlers = this.gmsgHandlers.get(path);
    if (path != null && handlers != null) {
      String query = uri.getEncodedQuery();
      boolean bgParseEnabled = FlagsHolder.instance.flags.get(Flags2.BG_PARSE_ENABLED);
      // Long query strings of selected paths are parsed off the calling thread.
      if (bgParseEnabled
          && this.allowedPaths.contains(path)
          && query != null
          && query.length()
              >= FlagsHolder.instance.flags.get(Flags2.BG_PARSE_MIN_LENGTH)) {
        String msg0 = path.length() != 0
            ? "Parsing gmsg query params on BG thread: ".concat(path)
            : new String("Parsing gmsg query params on BG thread: ");
        DebugLog.log(msg0);
        ConfigManager dataStore = AdsComponents.instance.dataStore;
        UriLoadTask task = new UriLoadTask(uri);
        Executor executor = dataStore.ioExecutor;
        // The query is parsed on the IO executor; runner is attached as a listener that runs on
        // the serial pool and hands the result to GmsgParamsCallback together with the handlers,
        // path and URI.
        TaskFuture future = new TaskFuture<>(task);
        executor.execute(future);
        GmsgParamsCallback params = new GmsgParamsCallback(this, handlers, path, uri);
        ListenableExecutorService serialExec = ThreadPools.SERIAL;
        FutureCallbackRunner runner = new FutureCallbackRunner<>(
            future,
            params);
        future.addListener(runner, serialExec);
      } else {
        // Flag off, path not in allowedPaths, no query, or a query below the minimum length: parse
        // on this thread and dispatch right away.
        ConfigManager dataStore = AdsComponents.instance.dataStore;
        Map<String, String> params = ConfigManager.parseParams(uri);
        this.dispatchGmsg(params, handlers, path);
      }
    } else {
      String gmsg = String.valueOf(uri);
      int msgLen = gmsg.length();
      StringBuilder msgBuilder = new StringBuilder(msgLen + 32);
      String logMsg = msgBuilder.append("No GMSG handler found for GMSG: ").append(gmsg).toString();
      DebugLog.log(logMsg);
      boolean missingHandling = FlagsHolder.instance.flags.get(Flags2.MISSING_HANDLER_ENABLED);
      if (missingHandling && AdsComponents.instance.networkClient.getCsiReporter() != null) {
        // For a path of "/click" the reported name is "click"; a null or one-character path
        // reports "null".
        String handlerName = (path != null && path.length() >= 2)
            ? path.substring(1)
            : "null";
        ThreadPools.DEFAULT.execute(
            new SdkVersionReporter(handlerName));
      }
    }
  }

  // Follows HTTP(S) redirects by hand, at most 20 times.
  public final WebResourceResponse followRedirects(String url, Map<String, String> headers)
      throws IOException {
    // The URL constructor throws MalformedURLException for a bad URL, which interceptRequest's
    // catch turns into a blank response.
    URL endpoint = new URL(url);
    try {
      int redirectCount = 0;
      // Tags this thread's network traffic for the duration of the loop; the finally block clears
      // the tag on every exit, including throws.
      TrafficStats.setThreadStatsTag(264);
      while (true) {
        // The counter rises before each request, so at most 20 requests are made and the 21st
        // iteration throws.
        if (++redirectCount > 20) {
          throw new IOException("Too many redirects (20)");
        }
        URLConnection conn = endpoint.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // The caller's headers are copied onto every hop, not only the first request.
        for (Map.Entry<String, String> header : headers.entrySet()) {
          conn.addRequestProperty(header.getKey(), header.getValue());
        }
        // Connections that are not HTTP(S), such as file or jar URLs, are rejected before any
        // request is sent.
        if (!(conn instanceof HttpURLConnection)) {
          throw new IOException("Invalid protocol.");
        }
        HttpURLConnection httpConn = (HttpURLConnection) conn;
        ConfigManager dataStore = AdsComponents.instance.dataStore;
        Context context = this.adWebView.getContext();
        boolean cacheEnabled = false;
        dataStore.prepareConnection(
            context, this.adWebView.getAdVersion().adUnitId, cacheEnabled,
            httpConn, cacheEnabled, 60000);
        RequestTracker tracker = new RequestTracker(null);
        tracker.attach(httpConn, null);
        // getResponseCode sends the request and blocks until the status line arrives or the
        // 10-second timeouts expire.
        int statusCode = httpConn.getResponseCode();
        tracker.record(httpConn, statusCode);
        if (statusCode >= 300 && statusCode < 400) {
          String location = httpConn.getHeaderField("Location");
          if (location == null) {
            httpConn.disconnect();
            throw new IOException("Missing Location header in redirect");
          }
          // A tel: target ends interception with null, leaving the WebView to handle the URL
          // itself.
          boolean telRedirect = location.startsWith("tel:");
          if (telRedirect) {
            return null;
          }
          // Resolves the Location against the current URL, so a relative value like "../b" becomes
          // a full URL on the same host.
          endpoint = new URL(endpoint, location);
          String protocol = endpoint.getProtocol();
          if (protocol == null) {
            AppLogs.warn("Protocol is null");
            WebResourceResponse blankResponse = createBlankResponse();
            return blankResponse;
          }
          // Only http and https targets are followed; any other scheme gets a blank response or
          // null, depending on the flag.
          boolean allowHttp = protocol.equals("http");
          if (!allowHttp) {
            boolean allowHttps = protocol.equals("https");
            if (!allowHttps) {
              String warning = protocol.length() != 0
                  ? "Unsupported scheme: ".concat(protocol)
                  : new String("Unsupported scheme: ");
              AppLogs.warn(warning);
              WebResourceResponse blankResponse = createBlankResponse();
              return blankResponse;
            }
          }
          String redirectMsg = location.length() != 0
              ? "Redirecting to ".concat(location)
              : new String("Redirecting to ");
          AppLogs.info(redirectMsg);
          // The finished hop is disconnected before the next iteration opens a new connection.
          httpConn.disconnect();
        } else {
          // Any status outside 300..399, including errors, is converted into the WebView response.
          return ConfigManager.toResponse(httpConn);
        }
      }
    } finally {
      TrafficStats.clearThreadStatsTag();
    }
  }

  /**
   * fullscreen is true only while the navigation wrapper holds a pending callback, and the
   * launcher receives its negation.
   */
  public final void showOverlay(AdOverlayInfoParcel overlayInfo) {
    boolean fullscreen;
    NavigationWrapper wrapper = this.wrapper;
    if (wrapper != null) {
      synchronized (wrapper.stateLock) {
        fullscreen = wrapper.pendingCallback != null;
      }
    } else {
      fullscreen = false;
    }
    overlay.Clock.launch(
        this.adWebView.getContext(),
        overlayInfo,
        !fullscreen);
    // After launching, the overlay bridge is given the parcel's URL, falling back to the nested
    // overlay parcel's url when the first is null.
    if (this.adOverlay != null) {
      String overlayUrl = overlayInfo.zzl;
      if (overlayUrl == null) {
        AdOverlayParcel overlayParcel = overlayInfo.zza;
        if (overlayParcel != null) {
          overlayUrl = overlayParcel.url;
        }
      }
      this.adOverlay.loadUrl(overlayUrl);
    }
  }

  /**
   * Returns at once when the overlay is not ready or retryCount is zero or negative; otherwise
   * registers the view and, if the overlay is still ready, posts a DelayedViewTask 100 ms later
   * with the same retryCount. attachLayoutListener starts this with 10.
   */
  public final void scheduleOverlayCheck(View view, JsBridge adOverlay, int retryCount) {
    if (!adOverlay.isReady() || retryCount <= 0) {
      return;
    }
    adOverlay.registerView(view);
    if (adOverlay.isReady()) {
      long delayMs = 100L;
      DelayedViewTask task = new DelayedViewTask(this, view, adOverlay, retryCount);
      ConfigManager.handler.postDelayed(task, delayMs);
    }
  }

  /**
   * Logs the path and each key/value pair only when debug logging is on, then calls every handler
   * in registration order with the web view and the same params map.
   */
  public final void dispatchGmsg(
      Map<String, String> params,
      List<ContextParamsHandler<? super AdWebView2>> handlers,
      String path) {
    if (DebugLog.isLoggable()) {
      String header = path.length() != 0
          ? "Received GMSG: ".concat(path)
          : new String("Received GMSG: ");
      DebugLog.log(header);
      for (String key : params.keySet()) {
        String value = params.get(key);
        int keyLen = String.valueOf(key).length();
        int valLen = String.valueOf(value).length();
        StringBuilder sb = new StringBuilder(keyLen + 4 + valLen);
        String entry = sb.append("  ").append(key).append(": ").append(value).toString();
        DebugLog.log(entry);
      }
    }
    for (ContextParamsHandler<? super AdWebView2> handler : handlers) {
      handler.handle(this.adWebView, params);
    }
  }

  /**
   * Builds the navigation wrapper, stores the overlay, registers the handler for each gmsg path
   * and finally stores the callbacks.
   */
  public final void initialize(
      Continuable navigationListener,
      BundleCallback adMetadataHandler,
      OverlayCallbacks loadListener,
      StringPairListener appEventHandler,
      OverlayDismissListener pageHandler,
      boolean userGesture,
      InterstitialProperties interstitialProperties,
      AdClickHandler clickHandler,
      LoaderConfig loaderConfig,
      JsBridge adOverlay,
      ReportQueue factory,
      ImpressionRecorder impressionRecorder,
      RequestConfig requestConfig,
      ResponseProvider responseProvider,
      ExtrasEventListener extrasEventListener) {
    AdClickHandler handler;
    // Without a supplied click handler, a default one is built from the view's context and the
    // overlay.
    if (clickHandler == null) {
      Context activity = this.adWebView.getContext();
      handler = new AdClickHandler(activity, adOverlay);
    } else {
      handler = clickHandler;
    }
    this.wrapper = new NavigationWrapper(this.adWebView, loaderConfig);
    this.adOverlay = adOverlay;
    boolean adMetadataEnabled = FlagsHolder.instance.flags.get(Flags2.ADMETADATA_ENABLED);
    if (adMetadataEnabled) {
      AdMetadataListener listener = new AdMetadataListener(adMetadataHandler);
      this.registerGmsgHandler("/adMetadata", listener);
    }
    if (appEventHandler != null) {
      AppEventListener eventListener = new AppEventListener(appEventHandler);
      this.registerGmsgHandler("/appEvent", eventListener);
    }
    // registerGmsgHandler appends, so calling initialize a second time without reset makes each of
    // these handlers run twice per message.
    this.registerGmsgHandler("/backButton", IntentBridgeHandlers.reportHandler);
    this.registerGmsgHandler("/refresh", IntentBridgeHandlers.storageHandler);
    this.registerGmsgHandler("/canOpenApp", IntentBridgeHandlers.hideHandler);
    this.registerGmsgHandler("/canOpenURLs", IntentBridgeHandlers.pingHandler);
    this.registerGmsgHandler("/canOpenIntents", IntentBridgeHandlers.OPENABLE_INTENTS_HANDLER);
    this.registerGmsgHandler("/close", IntentBridgeHandlers.CLOSE_HANDLER);
    this.registerGmsgHandler("/customClose", IntentBridgeHandlers.CUSTOM_CLOSE_HANDLER);
    this.registerGmsgHandler("/instrument", IntentBridgeHandlers.navigationHandler);
    this.registerGmsgHandler("/delayPageLoaded", IntentBridgeHandlers.pageHandler);
    this.registerGmsgHandler("/delayPageClosed", IntentBridgeHandlers.intentHandler);
    this.registerGmsgHandler("/getLocationInfo", IntentBridgeHandlers.permissionHandler);
    this.registerGmsgHandler("/log", IntentBridgeHandlers.LOG_HANDLER);
    // The MRAID and open handlers share the same click handler and navigation wrapper built above.
    MraidHandler mraidHandler = new MraidHandler(handler, this.wrapper, loaderConfig);
    this.registerGmsgHandler("/mraid", mraidHandler);
    // mraidBridge is null after reset, in which case "/mraidLoaded" gets no handler.
    if (this.mraidBridge != null) {
      this.registerGmsgHandler("/mraidLoaded", this.mraidBridge);
    }
    OpenHandler openHandler = new OpenHandler<>(
        handler,
        this.wrapper,
        factory,
        requestConfig,
        responseProvider);
    this.registerGmsgHandler("/open", openHandler);
    PrecacheHandler precacheHandler = new PrecacheHandler();
    this.registerGmsgHandler("/precache", precacheHandler);
    this.registerGmsgHandler("/touch", IntentBridgeHandlers.TOUCH_HANDLER);
    this.registerGmsgHandler("/video", IntentBridgeHandlers.VIDEO_HANDLER);
    this.registerGmsgHandler("/videoMeta", IntentBridgeHandlers.VIDEO_METADATA_HANDLER);
    // Recorder-backed "/click" and "/httpTrack" handlers are used only when both the factory and
    // the impression recorder are given; otherwise the shared defaults are registered.
    if (factory != null && impressionRecorder != null) {
      ClickHandler clickHandler2 = new ClickHandler(impressionRecorder, factory);
      this.registerGmsgHandler("/click", clickHandler2);
      HttpTrackHandler httpHandler = new HttpTrackHandler(impressionRecorder, factory);
      this.registerGmsgHandler("/httpTrack", httpHandler);
    } else {
      this.registerGmsgHandler("/click", IntentBridgeHandlers.CLICK_HANDLER);
      this.registerGmsgHandler("/httpTrack", IntentBridgeHandlers.HTTP_TRACK_HANDLER);
    }
    Context context = this.adWebView.getContext();
    if (AdsComponents.instance.errorReporter.isFirebaseEnabled(context)) {
      Context scionContext = this.adWebView.getContext();
      ScionEventHandler scionHandler = new ScionEventHandler(scionContext);
      this.registerGmsgHandler("/logScionEvent", scionHandler);
    }
    if (interstitialProperties != null) {
      InterstitialPropertiesHandler propsHandler =
          new InterstitialPropertiesHandler(interstitialProperties);
      this.registerGmsgHandler("/setInterstitialProperties", propsHandler);
    }
    if (extrasEventListener != null) {
      boolean inspectorEnabled =
          FlagsHolder.instance.flags.get(Flags2.INSPECTOR_EXTRAS_ENABLED);
      if (inspectorEnabled) {
        this.registerGmsgHandler("/inspectorNetworkExtras", extrasEventListener);
      }
    }
    // Callbacks are stored after registration; userGesture enables the in-WebView navigation path
    // of shouldOverrideUrlLoading.
    this.navigationListener = navigationListener;
    this.loadListener = loadListener;
    this.adMetadataHandler = adMetadataHandler;
    this.appEventHandler = appEventHandler;
    this.pageHandler = pageHandler;
    this.intentLauncher = handler;
    this.userGesture = userGesture;
  }

  /**
   * Tries three things in order: a URL rewrite fetched through followRedirects, a cached file,
   * then a direct fetch when request tracking is supported and the debug flag is on. Returning
   * null lets the WebView load the URL itself.
   */
  public final WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
    try {
      Context activity = this.adWebView.getContext();
      boolean secureMode = this.secureMode;
      String resolvedUrl = AppLogs.replaceParams(url, activity, secureMode);
      // A rewritten URL is fetched in place of the original, skipping the cache lookup.
      boolean redirected = !resolvedUrl.equals(url);
      if (redirected) {
        WebResourceResponse response = this.followRedirects(resolvedUrl, headers);
        return response;
      }
      Uri uri = Uri.parse(url);
      CacheRequest data = CacheRequest.fromUri(uri);
      if (data != null) {
        ParcelableFileHolder holder = AdsComponents.instance.cacheManager.requestCache(data);
        if (holder != null) {
          // A cache hit is served only when the holder has a file descriptor; the response carries
          // empty MIME type and encoding.
          boolean hasDescriptor = holder.hasDescriptor();
          if (hasDescriptor) {
            WebResourceResponse cachedResponse =
                new WebResourceResponse("", "", holder.takeInputStream());
            return cachedResponse;
          }
        }
      }
      boolean supported = RequestTracker.isSupported();
      if (supported && DebugFlags.INTERCEPT_WEB_VIEW_ENABLED.get()) {
        WebResourceResponse response = this.followRedirects(url, headers);
        return response;
      }
      return null;
    } catch (Exception | NoClassDefFoundError e) {
      Logger3.getLogger(
              AdsComponents.instance.networkClient.appContext,
              AdsComponents.instance.networkClient.adConfig)
          .logError(e, "AdWebViewClient.interceptRequest");
      WebResourceResponse blankResponse = createBlankResponse();
      return blankResponse;
    }
  }

  @Override
  public final void onLoadResource(WebView webView, String url) {
    String loadMsg = String.valueOf(url);
    if (loadMsg.length() != 0) {
      loadMsg = "Loading resource: ".concat(loadMsg);
    } else {
      loadMsg = new String("Loading resource: ");
    }
    DebugLog.log(loadMsg);
    Uri uri = Uri.parse(url);
    String gmsgScheme = "gmsg";
    String gmsgHost = "mobileads.google.com";
    boolean isGmsgScheme = gmsgScheme.equalsIgnoreCase(uri.getScheme());
    // Scheme and host are compared case-insensitively, so "GMSG" matches as well.
    if (isGmsgScheme && gmsgHost.equalsIgnoreCase(uri.getHost())) {
      this.handleGmsgUri(uri);
    }
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    synchronized (this.lock) {
      boolean paused = this.adWebView.isPaused();
      if (paused) {
        String errMsg = "Blank page loaded, 1...";
        DebugLog.log(errMsg);
        this.adWebView.refresh();
        return;
      }
    }
    // The finish callback is released at most once because it is cleared right after;
    // notifyLoadFinished then decides whether the ready callback fires.
    this.pageLoaded = true;
    if (this.finishCallback != null) {
      Releasable callbackObj = this.finishCallback;
      callbackObj.release();
      this.finishCallback = null;
    }
    this.notifyLoadFinished();
  }

  @Override
  @TargetApi(26)
  public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
    boolean didCrash = detail.didCrash();
    int priority = detail.rendererPriorityAtExit();
    boolean handled = this.adWebView.applyFlags(didCrash, priority);
    return handled;
  }

  /**
   * Creates the handler list on first use of a path and appends; duplicate registrations are not
   * filtered.
   */
  public final void registerGmsgHandler(
      String handlerName,
      ContextParamsHandler<? super AdWebView2> callback) {
    synchronized (this.lock) {
      List<ContextParamsHandler<? super AdWebView2>> callbackList =
          this.gmsgHandlers.get(handlerName);
      if (callbackList == null) {
        callbackList = new CopyOnWriteArrayList<ContextParamsHandler<? super AdWebView2>>();
        this.gmsgHandlers.put(handlerName, callbackList);
      }
      callbackList.add(callback);
    }
  }

  // Headset and media keys are consumed so the page does not receive them.
  @Override
  public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
    int keyCode = event.getKeyCode();
    boolean consumed;
    // Any other key returns false and reaches the page as usual.
    if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK
        && keyCode != KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        case KeyEvent.KEYCODE_MEDIA_STOP:
        case KeyEvent.KEYCODE_MEDIA_NEXT:
        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
        case KeyEvent.KEYCODE_MEDIA_REWIND:
        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
        case KeyEvent.KEYCODE_MUTE:
          consumed = true;
          break;
        default:
          switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_CLOSE:
            case KeyEvent.KEYCODE_MEDIA_EJECT:
            case KeyEvent.KEYCODE_MEDIA_RECORD:
              consumed = true;
              break;
            default:
              consumed = false;
          }
      }
    } else {
      consumed = true;
    }
    return consumed;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
    String data = String.valueOf(url);
    String hashMsg = data.length() != 0
        ? "AdWebView shouldOverrideUrlLoading: ".concat(data)
        : new String("AdWebView shouldOverrideUrlLoading: ");
    DebugLog.log(hashMsg);
    Uri uri = Uri.parse(url);
    String gmsgScheme = "gmsg";
    boolean isGmsg = gmsgScheme.equalsIgnoreCase(uri.getScheme());
    if (isGmsg) {
      String gmsgHost = "mobileads.google.com";
      if (gmsgHost.equalsIgnoreCase(uri.getHost())) {
        this.handleGmsgUri(uri);
        return true;
      }
    }
    if (this.userGesture) {
      WebView parentWebView = this.adWebView.getWebView();
      if (webView == parentWebView) {
        String scheme = uri.getScheme();
        String httpScheme = "http";
        boolean isHttp = httpScheme.equalsIgnoreCase(scheme);
        if (isHttp || "https".equalsIgnoreCase(scheme)) {
          // The listener is cleared after the first such navigation, so only that one counts as a
          // click and reaches the overlay.
          if (this.navigationListener != null) {
            this.navigationListener.onAdClicked();
            JsBridge currentOverlay = this.adOverlay;
            if (currentOverlay != null) {
              currentOverlay.loadUrl(url);
            }
            this.navigationListener = null;
          }
          return super.shouldOverrideUrlLoading(webView, url);
        }
      }
    }
    // A view that will not draw drops the URL with a warning instead of opening it.
    boolean willNotDraw = this.adWebView.getWebView().willNotDraw();
    if (!willNotDraw) {
      try {
        GestureDetectorHolder provider = this.adWebView.provideResult();
        if (provider != null) {
          // Parameters are appended only when the provider asks for them; on UrlAppendException
          // the original URI is kept.
          boolean shouldAppend = provider.shouldAppendParams(uri);
          if (shouldAppend) {
            Context ctx = this.adWebView.getContext();
            Activity activity = this.adWebView.getActivity();
            View view = (View) this.adWebView;
            uri = provider.appendParameters(uri, ctx, view, activity);
          }
        }
      } catch (UrlAppendException e) {
        String appendMsg = String.valueOf(url);
        String errorMsg = appendMsg.length() != 0
            ? "Unable to append parameter to URL: ".concat(appendMsg)
            : new String("Unable to append parameter to URL: ");
        AppLogs.warn(errorMsg);
      }
      AdClickHandler launcher = this.intentLauncher;
      // The click handler is used unless it is missing or blocked; otherwise a VIEW overlay is
      // opened with the possibly extended URI.
      boolean useClickHandler = launcher != null && !launcher.isBlocked();
      if (useClickHandler) {
        AdClickHandler clickHandler = this.intentLauncher;
        clickHandler.handleClick(url);
      } else {
        String viewAction = "android.intent.action.VIEW";
        AdOverlayParcel overlayParcel = new AdOverlayParcel(
            viewAction,
            uri.toString(),
            null,
            null,
            null,
            null,
            null,
            null);
        this.openOverlay(overlayParcel);
      }
    } else {
      String blockedMsg = String.valueOf(url);
      String warning = blockedMsg.length() != 0
          ? "AdWebView unable to handle URL: ".concat(blockedMsg)
          : new String("AdWebView unable to handle URL: ");
      AppLogs.warn(warning);
    }
    return true;
  }

  /**
   * Fires the ready callback once, when the page has loaded with pendingCount <= 0 or when the
   * view was dismissed or got an error. The result is true only when neither happened.
   * updateVolumeState runs on every call.
   */
  public final void notifyLoadFinished() {
    boolean readyCbSet = this.readyCallback != null;
    boolean pageOk = this.pageLoaded && this.pendingCount <= 0;
    // Example: pageLoaded true, pendingCount 1, no dismissal or error: nothing fires until a later
    // call sees pendingCount at 0 or below.
    boolean shouldNotify = readyCbSet && (pageOk || this.dismissed || this.errorReceived);
    if (shouldNotify) {
      boolean trackingEnabled = FlagsHolder.instance.flags.get(Flags2.CSI_ENABLED);
      if (trackingEnabled && this.adWebView.getSettings2() != null) {
        String tag = "awfllc";
        AppLogs.logEvent(this.adWebView.getSettings2().cache, this.adWebView.getTick(), tag);
      }
      BooleanCallback callback = this.readyCallback;
      boolean success = (!this.dismissed && !this.errorReceived);
      callback.onResult(success);
      // Cleared after firing, so the callback runs at most once until it is set again.
      this.readyCallback = null;
    }
    this.adWebView.updateVolumeState();
  }

  /**
   * While the view is loading, the load listener is withheld and the navigation listener is passed
   * only if the ad listener allows it.
   */
  public final void openOverlay(AdOverlayParcel overlayParcel) {
    boolean loading = this.adWebView.isLoading();
    Continuable nextCb = loading && !this.adWebView.getAdListener().isAllowed()
        ? null
        : this.navigationListener;
    OverlayCallbacks nextLoadCb = loading ? null : this.loadListener;
    OverlayDismissListener pageCb = this.pageHandler;
    AdWebView2 webView = this.adWebView;
    AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(
        overlayParcel,
        nextCb,
        nextLoadCb,
        pageCb,
        this.adWebView.getAdVersion(),
        webView);
    this.showOverlay(overlayInfo);
  }

  public View.OnAttachStateChangeListener attachListener;

  /**
   * If the WebView is already attached, overlay checks start with 10 retries; otherwise any
   * earlier attach listener is replaced by one that starts them on attach.
   */
  public final void attachLayoutListener() {
    JsBridge overlay = this.adOverlay;
    if (overlay != null) {
      WebView webView = this.adWebView.getWebView();
      boolean attached = ViewCompat.isAttachedToWindow(webView);
      if (attached) {
        int retries = 10;
        this.scheduleOverlayCheck(webView, overlay, retries);
      } else {
        if (this.attachListener != null) {
          View.OnAttachStateChangeListener existing = this.attachListener;
          ((View) this.adWebView).removeOnAttachStateChangeListener(existing);
        }
        this.attachListener = new AttachStateListener(this, overlay);
        View.OnAttachStateChangeListener listener = this.attachListener;
        ((View) this.adWebView).addOnAttachStateChangeListener(listener);
      }
    }
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    this.errorReceived = true;
    return;
  }
}
