/*
 * A supplier that assembles a new InternalNativeAd from nineteen injected providers on every get.
 * Most providers are resolved at that moment and passed as values. Five are passed as method
 * references: the native content ad, the app install ad, the ad stub, and the impression and click
 * factories. InternalNativeAd therefore resolves those five only when it calls them, and as often
 * as it calls them. Building the provider itself resolves nothing.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds the RTB native ad (InternalNativeAd) from the request's bindings, a new one on each get;
 * the five asset suppliers are handed on as suppliers, the rest as their values.
 */
public final class NativeAdProvider implements Supplier<InternalNativeAd> {
    public final Provider3<ServiceComponents> components;
    public final Provider3<Executor> executor;
    public final Provider3<UnifiedNativeAssets> assets;
    public final Provider3<AdViewCallbacks> viewCallbacks;
    public final Provider3<WebViewManager> webViewManager;
    public final Provider3<OmidConfig> omidConfig;
    public final Provider3<ClickHandlerRegistry> clickHandlers;
    public final Provider3<NativeAdListener> nativeAdListener;
    public final Provider3<RewardedAdWrapper> appInstallAd;
    public final Provider3<AdServiceStub2> adStub;
    public final Provider3<ImpressionFactory> impressionFactory;
    public final Provider3<ClickFactory> clickFactory;
    public final Provider3<AdUnitExposureTracker> exposureTracker;
    public final Provider3<GestureDetectorHolder> gestureDetector;
    public final Provider3<AdConfig2> adConfig;
    public final Provider3<Context> context;
    public final Provider3<ProducerAdapter> videoController;
    public final Provider3<AtomicSignalHolder> signalHolder;
    /**
     * May be null; get then passes null instead of a pending task.
     */
    public final Provider3<PendingTask> pendingTask;

    public NativeAdProvider(Provider3<ServiceComponents> components, Provider3<Executor> executor,
            Provider3<UnifiedNativeAssets> assets, Provider3<AdViewCallbacks> viewCallbacks,
            Provider3<WebViewManager> webViewManager, Provider3<OmidConfig> omidConfig,
            Provider3<ClickHandlerRegistry> clickHandlers, Provider3<NativeAdListener> nativeAdListener,
            Provider3<RewardedAdWrapper> appInstallAd, Provider3<AdServiceStub2> adStub,
            Provider3<ImpressionFactory> impressionFactory, Provider3<ClickFactory> clickFactory,
            Provider3<AdUnitExposureTracker> exposureTracker, Provider3<GestureDetectorHolder> gestureDetector,
            Provider3<AdConfig2> adConfig, Provider3<Context> context, Provider3<ProducerAdapter> videoController,
            Provider3<AtomicSignalHolder> signalHolder, Provider3<PendingTask> pendingTask) {
        this.components = components;
        this.executor = executor;
        this.assets = assets;
        this.viewCallbacks = viewCallbacks;
        this.webViewManager = webViewManager;
        this.omidConfig = omidConfig;
        this.clickHandlers = clickHandlers;
        this.nativeAdListener = nativeAdListener;
        this.appInstallAd = appInstallAd;
        this.adStub = adStub;
        this.impressionFactory = impressionFactory;
        this.clickFactory = clickFactory;
        this.exposureTracker = exposureTracker;
        this.gestureDetector = gestureDetector;
        this.adConfig = adConfig;
        this.context = context;
        this.videoController = videoController;
        this.signalHolder = signalHolder;
        this.pendingTask = pendingTask;
    }

    @Override
    public final InternalNativeAd get() {
        // Arguments are positional and must follow the order of InternalNativeAd's constructor.
        // Each call builds a separate ad from fresh get results, so two calls never share an
        // InternalNativeAd, though they may share whatever the providers return. pendingTask is
        // the only provider checked for null here.
        return new InternalNativeAd(components.get(), executor.get(), assets.get(), viewCallbacks.get(),
                webViewManager.get(), omidConfig.get(), clickHandlers.get(), nativeAdListener::get,
                appInstallAd::get, adStub::get, impressionFactory::get, clickFactory::get, exposureTracker.get(),
                gestureDetector.get(), adConfig.get(), context.get(), videoController.get(), signalHolder.get(),
                pendingTask == null ? null : pendingTask.get());
    }
}
