/*
 * Gathers visibility and lifecycle signals for one ad into a shared SignalState and sends that
 * state out as JSON. Each callback changes a field of the state while holding this object's lock,
 * then calls updateActiveView. That method stamps the time, serializes the state, gives the JSON
 * to every observer web view through the executor and passes it to the JS engine asynchronously.
 * Nothing is sent until onPackageChanged sets started, and nothing is sent once destroyed is set.
 */
package app.ads2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

import logging.AdLog;
import ads.overlay.OverlayCallbacks;
import app.parse.Clock;
import app.parse.FunctionArgs;

public final class ActiveViewTracker implements AdEventListener3, LifecycleHandler, OverlayCallbacks, PackageListener {
    public final ActiveViewHandlers activeViewUnits;
    public final Executor executor;
    public final ActiveViewUpdateTransform<JSONObject, JSONObject> jsonHandler;
    public final Clock clock;
    public final ViewJsonProvider serializer;
    /**
     * Web views that receive every serialized state, each through its own ObserverNotifier task.
     */
    public final Set<AdWebView2> observers = new HashSet<>();
    /**
     * Set only through compareAndSet in onPackageChanged, so attach and the first update happen
     * once even if that callback repeats.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    @GuardedBy("this")
    public final SignalState state = new SignalState();
    public boolean destroyed = false;
    public WeakReference<?> viewRef = new WeakReference<>(this);

    public ActiveViewTracker(ActiveViewSource engineHolder, ViewJsonProvider viewJsonProvider, Executor executor, ActiveViewHandlers handlers, Clock clock) {
        this.activeViewUnits = handlers;
        JsonConverter jsonSerializer = JsonStreamUtil.JSON_SERIALIZER;
        // prepare() runs before engine is read on the next line, so the transform is built from
        // the engine as it stands after preparation.
        engineHolder.prepare();
        this.jsonHandler = new ActiveViewUpdateTransform<>(engineHolder.engine, jsonSerializer, jsonSerializer);
        this.serializer = viewJsonProvider;
        this.executor = executor;
        this.clock = clock;
    }

    // Sends the current state to the observers and the JS engine once tracking has started.
    public final void updateActiveView() {
        // The synchronized callbacks already hold this lock. Java monitors are reentrant, so
        // taking it again here is allowed and keeps state reads in order with other callbacks.
        synchronized (this) {
            if (this.viewRef.get() == null) {
                registerListeners();
                this.destroyed = true;
            } else if (this.destroyed || !this.started.get()) {
            } else {
                try {
                    this.state.timestamp = this.clock.elapsedRealtime();
                    JSONObject json = this.serializer.serialize(this.state);
                    for (AdWebView2 observer : this.observers) {
                        this.executor.execute(new ObserverNotifier(observer, json));
                    }
                    ActiveViewUpdateTransform<JSONObject, JSONObject> handler = this.jsonHandler;
                    // Waits for the engine future, then runs JsCallInvoker with the JSON on the
                    // direct executor; the listener added next receives the outcome.
                    ExecutingFuture result = FunctionArgs.chainAsync(handler.engineFuture, new JsCallInvoker(handler, json), ThreadPools.DIRECT);
                    ListenableExecutorService directExecutor = ThreadPools.DIRECT;
                    ((FutureBase) result).addListener(new FutureCallbackRunner<>(result, new ActiveViewCallback()), directExecutor);
                } catch (Exception e) {
                    // Failures are logged and not rethrown, so a failed update never escapes the
                    // event or lifecycle callback that triggered it.
                    AdLog.logWarning("Failed to call ActiveViewJS", e);
                }
            }
        }
    }

    /**
     * Adds the update and untrack handlers to every observer. It then replaces config.engine
     * twice, so the engine future is chained first through the update ResultTransformer and then
     * through the untrack one.
     */
    public final void registerListeners() {
        for (AdWebView2 observer : this.observers) {
            ActiveViewHandlers handlers = this.activeViewUnits;
            observer.addJsListener("/updateActiveView", handlers.updateHandler);
            observer.addJsListener("/untrackActiveViewUnit", handlers.untrackHandler);
        }
        ActiveViewHandlers handlers = this.activeViewUnits;
        ActiveViewSource config = handlers.config;
        ContextParamsHandler<Object> updateHandler = handlers.updateHandler;
        config.engine = FunctionArgs.chain(config.engine, new ResultTransformer("/updateActiveView", updateHandler), ThreadPools.DIRECT);
        ActiveViewSource config2 = handlers.config;
        ContextParamsHandler<Object> untrackHandler = handlers.untrackHandler;
        config2.engine = FunctionArgs.chain(config2.engine, new ResultTransformer("/untrackActiveViewUnit", untrackHandler), ThreadPools.DIRECT);
    }

    @Override
    public final synchronized void onAdEvent(VideoState event) {
        this.state.enabled = event.visible;
        this.state.token = event;
        updateActiveView();
    }

    @Override
    public final synchronized void onResume(Context context) {
        this.state.ready = true;
        updateActiveView();
    }

    @Override
    public final void onOverlayHidden() {
    }

    @Override
    public final synchronized void onOverlayShown() {
        // Showing an overlay marks the ad not ready, as onPause does; onOverlayError sets it ready
        // again, as onResume does.
        this.state.ready = false;
        updateActiveView();
    }

    @Override
    public final void onOverlayReady() {
    }

    @Override
    public final synchronized void onOverlayError() {
        this.state.ready = true;
        updateActiveView();
    }

    @Override
    public final synchronized void onDestroy(Context context) {
        this.state.pendingMessage = "";
        updateActiveView();
        registerListeners();
        // Listeners are wired before destroyed is set, and the update above still runs because
        // destroyed is false at that point.
        this.destroyed = true;
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final synchronized void onPause(Context context) {
        this.state.ready = false;
        updateActiveView();
    }

    @Override
    public final synchronized void onPackageChanged() {
        // Only the first call attaches this tracker to the handlers and sends the initial update.
        if (this.started.compareAndSet(false, true)) {
            this.activeViewUnits.attach(this);
            updateActiveView();
        }
    }
}
