/*
 * Routes ad lifecycle, overlay, progress and result callbacks to up to four optional adapters held
 * in public nullable fields. Each callback reads the adapters it needs into locals, skips any that
 * are null, and then either calls the adapter directly or hands it to a shared singleton
 * consumer's accept. The AppEventBridge and EventDispatcher receive most ad events. The
 * AdEventRelay gets overlay events, execute2, progress and ResultData results. The EventAdapter is
 * reached only on clicks.
 */
package app.ads2;

import ads.overlay.OverlayCallbacks;
import app.parse.FunctionArgs;
import javax.annotation.Nullable;

public final class AdEventRouter extends BaseListener implements SignalListener, Continuable, StringPairListener, ResultListener2, PackageListener, Task, OverlayCallbacks, ResultCallback11 {
    /**
     * Built around this router when the instance is created; the reference is final and never
     * replaced.
     */
    public final AdClickListenerStub dispatcher = new AdClickListenerStub(this);
    /**
     * The four adapters are public and nullable, and every callback null-checks each one before
     * use, so any subset may be left unset or cleared.
     */
    @Nullable
    public AppEventBridge firstAdapter;
    @Nullable
    public EventDispatcher fourthAdapter;
    @Nullable
    public EventAdapter secondAdapter;
    @Nullable
    public AdEventRelay thirdAdapter;

    /**
     * Does nothing for null; otherwise casts the listener to EventDispatcher and calls dispose, so
     * callers must pass an EventDispatcher, as onDestroy does.
     */
    public static <T> void disposeIfPresent(@Nullable T listener, Consumer<T> consumer) {
        if (listener != null) {
            ((EventDispatcher) listener).dispose();
        }
    }

    @Override
    public final void onResult(AdError2 error) {
        // Each adapter field is read once into a local, so the null check and the call use the
        // same reference even if the field is reassigned in between. Here the EventDispatcher is
        // told of the error before the AppEventBridge.
        EventDispatcher eventDispatcher = this.fourthAdapter;
        if (eventDispatcher != null) {
            eventDispatcher.onResult(error);
        }
        AppEventBridge bridge = this.firstAdapter;
        if (bridge != null) {
            bridge.onResult(error);
        }
    }

    @Override
    public final void onOverlayShown() {
        AdEventRelay relay = this.thirdAdapter;
        // The consumer singleton is fetched up front but only applied when the relay exists; the
        // other consumer-based callbacks follow the same pattern.
        Consumer3 consumer = NoOpConsumer3.INSTANCE;
        if (relay != null) {
            consumer.accept(relay);
        }
    }

    @Override
    public final void execute2() {
        AdEventRelay relay = this.thirdAdapter;
        ShutdownNotifier consumer = ShutdownNotifier.INSTANCE;
        if (relay != null) {
            consumer.accept(relay);
        }
    }

    @Override
    public final void onDestroy() {
        // Only the EventDispatcher is disposed on destroy; the other three adapter references are
        // left as they are.
        disposeIfPresent(this.fourthAdapter, DisposeConsumer.INSTANCE);
    }

    @Override
    public final void onAdClicked() {
        // Clicks are the only event that reaches secondAdapter; the bridge is handled before it.
        AppEventBridge bridge = this.firstAdapter;
        AppEventClickConsumer bridgeConsumer = AppEventClickConsumer.INSTANCE;
        if (bridge != null) {
            bridgeConsumer.accept(bridge);
        }
        EventAdapter adapter = this.secondAdapter;
        EventAdapterClickConsumer adapterConsumer = EventAdapterClickConsumer.INSTANCE;
        if (adapter != null) {
            adapterConsumer.accept(adapter);
        }
    }

    @Override
    public final void onAdStarted() {
        AppEventBridge bridge = this.firstAdapter;
        ConfigListener bridgeConsumer = (ConfigListener) ConfigListener.INSTANCE;
        if (bridge != null) {
            bridgeConsumer.accept(bridge);
        }
        EventDispatcher eventDispatcher = this.fourthAdapter;
        ShutdownListener dispatcherConsumer = ShutdownListener.INSTANCE;
        if (eventDispatcher != null) {
            dispatcherConsumer.accept(eventDispatcher);
        }
    }

    @Override
    public final void onAdPaused() {
        AppEventBridge bridge = this.firstAdapter;
        ForwardingMapper bridgeConsumer = ForwardingMapper.INSTANCE;
        if (bridge != null) {
            bridgeConsumer.accept(bridge);
        }
        EventDispatcher eventDispatcher = this.fourthAdapter;
        ReleaseConsumer dispatcherConsumer = ReleaseConsumer.instance;
        if (eventDispatcher != null) {
            dispatcherConsumer.accept(eventDispatcher);
        }
    }

    @Override
    public final void onCustomEvent(String str, String str2) {
        // Both strings go to the bridge's logEvent unchanged, with no null check on them.
        AppEventBridge bridge = this.firstAdapter;
        if (bridge != null) {
            bridge.logEvent(str, str2);
        }
    }

    @Override
    public final void onResult(ResultData result) {
        AppEventBridge bridge = this.firstAdapter;
        if (bridge != null) {
            // The bridge is not called directly: a RemoteCallbackSetter carrying the result is
            // submitted against its sessionRef. The dispatcher and then the relay receive the same
            // result object directly.
            FunctionArgs.submit(bridge.sessionRef, new RemoteCallbackSetter(result));
        }
        EventDispatcher eventDispatcher = this.fourthAdapter;
        if (eventDispatcher != null) {
            eventDispatcher.onResult(result);
        }
        AdEventRelay relay = this.thirdAdapter;
        if (relay != null) {
            relay.onResult(result);
        }
    }

    @Override
    public final void onSignalReady() {
        AppEventBridge bridge = this.firstAdapter;
        SignalConsumer bridgeConsumer = SignalConsumer.INSTANCE;
        if (bridge != null) {
            bridgeConsumer.accept(bridge);
        }
        EventDispatcher eventDispatcher = this.fourthAdapter;
        LifecycleCallbackSingleton dispatcherConsumer = (LifecycleCallbackSingleton) LifecycleCallbackSingleton.instance;
        if (eventDispatcher != null) {
            dispatcherConsumer.accept(eventDispatcher);
        }
    }

    @Override
    public final void onOverlayHidden() {
        AdEventRelay relay = this.thirdAdapter;
        ReleaseOnConsume consumer = ReleaseOnConsume.INSTANCE;
        if (relay != null) {
            consumer.accept(relay);
        }
    }

    @Override
    public final void onAdClosed() {
        AppEventBridge bridge = this.firstAdapter;
        NoOpConsumer bridgeConsumer = NoOpConsumer.INSTANCE;
        if (bridge != null) {
            bridgeConsumer.accept(bridge);
        }
        EventDispatcher eventDispatcher = this.fourthAdapter;
        CloseConsumer dispatcherConsumer = CloseConsumer.INSTANCE;
        if (eventDispatcher != null) {
            dispatcherConsumer.accept(eventDispatcher);
        }
    }

    @Override
    public final void onPackageChanged() {
        // Package changes are forwarded to the bridge alone.
        AppEventBridge bridge = this.firstAdapter;
        ItemDispatcher bridgeConsumer = (ItemDispatcher) ItemDispatcher.INSTANCE;
        if (bridge != null) {
            bridgeConsumer.accept(bridge);
        }
    }

    @Override
    public final void onOverlayReady() {
        AdEventRelay relay = this.thirdAdapter;
        ShutdownConsumer consumer = ShutdownConsumer.instance;
        if (relay != null) {
            consumer.accept(relay);
        }
    }

    @Override
    public final void onAdEvent(SignalDataHolder data, String str, String str2) {
        AppEventBridge bridge = this.firstAdapter;
        // Only the EventDispatcher receives the data holder and both strings.
        EventDispatcher eventDispatcher = this.fourthAdapter;
        if (eventDispatcher != null) {
            eventDispatcher.onAdEvent(data, str, str2);
        }
    }

    @Override
    public final void onProgress(int i) {
        // The progress value is passed to the relay as is; no range is enforced here.
        AdEventRelay relay = this.thirdAdapter;
        if (relay != null) {
            relay.onProgress(i);
        }
    }

    @Override
    public final void onAdFinished() {
        AppEventBridge bridge = this.firstAdapter;
        DefaultListener bridgeConsumer = DefaultListener.INSTANCE;
        if (bridge != null) {
            bridgeConsumer.accept(bridge);
        }
        EventDispatcher eventDispatcher = this.fourthAdapter;
        FinishConsumer dispatcherConsumer = FinishConsumer.INSTANCE;
        if (eventDispatcher != null) {
            dispatcherConsumer.accept(eventDispatcher);
        }
    }

    @Override
    public final void onOverlayError() {
        AdEventRelay relay = this.thirdAdapter;
        NoopConsumer consumer = NoopConsumer.INSTANCE;
        if (relay != null) {
            consumer.accept(relay);
        }
    }
}
