/*
 * Assembles a NativeAdReporter from sixteen injected providers. Each call to get resolves every
 * provider again and builds a fresh reporter, so nothing is cached in this class. Whether
 * dependencies end up shared depends on the providers themselves. Several providers are cast to
 * concrete provider types and read through their own accessors instead of get.
 */
package app.ads2;

import android.content.Context;

import org.json.JSONObject;

import app.parse.Clock;
import app.parse.FunctionArgs;

public final class ServiceFactory11 implements Supplier {
    public final Provider3<AdResponse> adConfig;
    public final Provider3<JSONObject> adData;
    public final Provider3<AdConfig2> adRequestConfig;
    public final Provider3<AppStateListenerBroadcaster> adViewSignalSource;
    public final Provider3<AdClickListener> clickListener;
    public final Provider3<ClickHandlerRegistry> clickHandlerRegistry;
    public final Provider3<Clock> clock;
    public final Provider3<Context> context;
    public final Provider3<ImpressionRecorder> impressionRecorder;
    public final Provider3<JsMessenger> jsMessenger;
    public final Provider3<MediaConfig> mediaConfig;
    public final Provider3<UnifiedNativeAssets> nativeAdAssets;
    public final Provider3<OnceDispatcher> signalCollector;
    public final Provider3<GestureDetectorHolder> touchDispatcher;
    public final Provider3<ActiveViewTracker> viewTracker;
    public final Provider3<ViewProvider2> viewRegistry;

    /**
     * Parameter order here, not field order, matches the argument order that get passes to the
     * NativeAdReporter constructor.
     */
    public ServiceFactory11(Provider3<Context> context, Provider3<ClickHandlerRegistry> clickHandlerRegistry, Provider3<JSONObject> adData, Provider3<JsMessenger> jsMessenger, Provider3<UnifiedNativeAssets> nativeAdAssets, Provider3<GestureDetectorHolder> touchDispatcher, Provider3<OnceDispatcher> signalCollector, Provider3<AppStateListenerBroadcaster> adViewSignalSource, Provider3<AdResponse> adConfig, Provider3<AdConfig2> adRequestConfig, Provider3<MediaConfig> mediaConfig, Provider3<ActiveViewTracker> viewTracker, Provider3<AdClickListener> clickListener, Provider3<Clock> clock, Provider3<ViewProvider2> viewRegistry, Provider3<ImpressionRecorder> impressionRecorder) {
        this.context = context;
        this.clickHandlerRegistry = clickHandlerRegistry;
        this.adData = adData;
        this.jsMessenger = jsMessenger;
        this.nativeAdAssets = nativeAdAssets;
        this.touchDispatcher = touchDispatcher;
        this.signalCollector = signalCollector;
        this.adViewSignalSource = adViewSignalSource;
        this.adConfig = adConfig;
        this.adRequestConfig = adRequestConfig;
        this.mediaConfig = mediaConfig;
        this.viewTracker = viewTracker;
        this.clickListener = clickListener;
        this.clock = clock;
        this.viewRegistry = viewRegistry;
        this.impressionRecorder = impressionRecorder;
    }

    @Override
    public Object get() {
        Context context = this.context.get();
        // These casts bind the graph to specific provider classes: ClickHandlerProvider,
        // AdJsonProvider, ProviderWrapper, NativeAssetsProvider, AdResponseProvider,
        // AdConfigProvider and MediaConfigProvider. Supplying any other Provider3 for those slots
        // throws ClassCastException.
        ClickHandlerRegistry clickHandlers = ((ClickHandlerProvider) this.clickHandlerRegistry).provide();
        // The ad JSON is read from the wrapped provider's value field rather than through get. It
        // is checked with FunctionArgs.checkNotNull before it reaches the reporter.
        JSONObject jsonObject = ((AdJsonProvider) this.adData).provider.value;
        FunctionArgs.checkNotNull(jsonObject);
        JsMessenger messenger = ((ProviderWrapper) this.jsMessenger).getMessenger();
        UnifiedNativeAssets nativeAssets = ((NativeAssetsProvider) this.nativeAdAssets).provide();
        GestureDetectorHolder gestureDetector = this.touchDispatcher.get();
        OnceDispatcher onceDispatcher = this.signalCollector.get();
        AppStateListenerBroadcaster stateBroadcaster = this.adViewSignalSource.get();
        AdResponse response = ((AdResponseProvider) this.adConfig).provide();
        AdConfig2 config = ((AdConfigProvider) this.adRequestConfig).getAdConfig();
        MediaConfig media = ((MediaConfigProvider) this.mediaConfig).getMediaConfig();
        ActiveViewTracker tracker = this.viewTracker.get();
        AdClickListener listener = this.clickListener.get();
        Clock clock = this.clock.get();
        ViewProvider2 views = this.viewRegistry.get();
        // Java evaluates arguments left to right, so impressionRecorder is resolved last, after
        // every other provider.
        return new NativeAdReporter(context, clickHandlers, jsonObject, messenger, nativeAssets, gestureDetector, onceDispatcher, stateBroadcaster, response, config, media, tracker, listener, clock, views, this.impressionRecorder.get());
    }
}
