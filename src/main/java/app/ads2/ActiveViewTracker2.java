/*
 * Wires ad tracking into an AdWebView2. The constructor keeps a fixed set of collaborators.
 * attachTracker hands them to the web view's client, together with small wrapper objects that
 * point back at this tracker, and then registers touch, click, layout and JavaScript listeners on
 * the view. loadAndWait is a static helper that injects a script and returns a future tied to the
 * client's ready callback. attachTracker finishes by recording the view in the shared
 * ActiveViewTracker holder, so the last attached view replaces any earlier one.
 */
package app.ads2;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import ads.signals.AdClickHandler;

public final class ActiveViewTracker2 {
    public final AppStateListenerBroadcaster renderer;
    public final ServiceSetCollection visibility;
    public final SignalsBundleHolder impression;
    public final ListenerSetProxy clickHandler;
    public final NetworkSender stats;
    public final Executor executor;
    public final ViewProvider2 urlBuilder;

    public final ActiveViewTracker holder;

    public final AdClickHandler adConfig;

    public final JsBridge renderContext;

    public final GestureDetectorHolder scheduler;

    public final LifecycleBinder linkFactory;

    public final ReportQueue config;

    public final ImpressionRecorder logger;

    public final RequestConfig store;

    public final ResponseProvider network;

    /**
     * Stores each collaborator without null checks. attachTracker later reads impression,
     * clickHandler, adConfig, renderContext, config, logger, store, network, scheduler,
     * urlBuilder, executor and holder from these fields.
     */
    public ActiveViewTracker2(AppStateListenerBroadcaster interstitialRenderer, ServiceSetCollection overlayController, SignalsBundleHolder clickRecorder, ListenerSetProxy componentClickHandler, NetworkSender impressionReporter, Executor backgroundExecutor, ViewProvider2 publisherSignalsProvider, ActiveViewTracker publisherViewHolder, AdClickHandler activityOverlayPresenter, JsBridge openGmsgHttpUrls, GestureDetectorHolder publisherAdClickHandler, LifecycleBinder linkPromptInfoProvider, ReportQueue cache, ImpressionRecorder loggingService, RequestConfig loggingScrubberEnabler, ResponseProvider responseFilterManager) {
        this.renderer = interstitialRenderer;
        this.visibility = overlayController;
        this.impression = clickRecorder;
        this.clickHandler = componentClickHandler;
        this.stats = impressionReporter;
        this.executor = backgroundExecutor;
        this.urlBuilder = publisherSignalsProvider;
        this.holder = publisherViewHolder;

        this.adConfig = activityOverlayPresenter;
        this.renderContext = openGmsgHttpUrls;
        this.scheduler = publisherAdClickHandler;
        this.linkFactory = linkPromptInfoProvider;
        this.config = cache;
        this.logger = loggingService;
        this.store = loggingScrubberEnabler;
        this.network = responseFilterManager;
    }

    public static final ExecutingFuture<?> loadAndWait(AdWebView2 webView, String jsScript, String jsLocation) {
        ListenableFutureImpl promise = new ListenableFutureImpl();
        AdWebViewClient viewClient = webView.getAdState();
        AdWebViewClient webViewClient = (AdWebViewClient) viewClient;
        // The listener wrapping the returned future is installed before the script is injected, so
        // a ready signal raised during injection is not lost. Whether and when the future
        // completes depends on LoadResultListener.
        webViewClient.readyCallback = new LoadResultListener(promise);
        webView.injectScript(jsScript, jsLocation, null);
        return promise;
    }

    public final void attachTracker(AdWebView2 webView, boolean gmsgDuringOverlay, InterstitialProperties userConfiguredActivityName) {
        AdWebViewClient viewClient = webView.getAdState();
        AdWebViewClient webViewClient = (AdWebViewClient) viewClient;
        ContinueForwarder clickSignals = new ContinueForwarder(this);
        SignalsBundleHolder signalsRecorder = this.impression;
        ListenerSetProxy listenerSetProxy = this.clickHandler;
        ForwardingListener delegateCreator = new ForwardingListener(this);
        DispatchTask onAdClickCaller = new DispatchTask(this);
        AdClickHandler activityOverlayPresenter = this.adConfig;
        TrackerViewSelector fakeViewSelector = new TrackerViewSelector(this);
        JsBridge openGmsgHttpUrls = this.renderContext;
        ReportQueue cache = this.config;
        ImpressionRecorder loggingService = this.logger;
        RequestConfig loggingScrubberEnabler = this.store;
        ResponseProvider responseFilterManager = this.network;
        // The trailing null fills the client's last parameter. Each wrapper created above receives
        // this tracker, so callbacks from the client reach back into its fields.
        webViewClient.initialize(clickSignals, signalsRecorder, listenerSetProxy, delegateCreator, onAdClickCaller, gmsgDuringOverlay, userConfiguredActivityName, activityOverlayPresenter, fakeViewSelector, openGmsgHttpUrls, cache, loggingService, loggingScrubberEnabler, responseFilterManager, null);

        webView.setOnTouchListener(new TrackerTouchListener(this));
        webView.setOnClickListener(new TrackerViewClickListener(this));
        Flag<Boolean> flag = Flags2.VIEW_SIGNAL_ENABLED;
        // The view-clicked signal is sent at attach time only when the VIEW_SIGNAL_ENABLED flag is
        // on and the scheduler has a detector; otherwise nothing is reported here.
        if (FlagsHolder.instance.flags.get(flag).booleanValue()) {
            ViewEventListener viewEventListener = this.scheduler.detector;
            if (viewEventListener != null) {
                viewEventListener.onViewClicked((View) webView);
            }
        }

        // The web view itself and a layout listener wrapping it are both registered to run on this
        // tracker's executor, and attachView is called after both.
        this.urlBuilder.addListener(webView, this.executor);
        this.urlBuilder.addListener(new AdViewLayoutListener(webView), this.executor);
        this.urlBuilder.attachView((View) webView);

        webView.addJsListener("/trackActiveViewUnit", new ActiveViewUnitHandler(this, webView));

        ActiveViewTracker holder = this.holder;
        // The WeakReference lets the holder point at the view without keeping it from garbage
        // collection, so readers of viewRef must handle a cleared reference.
        holder.viewRef = new WeakReference<>(webView);
    }
}
