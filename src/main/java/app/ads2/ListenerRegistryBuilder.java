/*
 * Each add method wraps one listener with its executor in a TaskWithExecutor, puts it into exactly
 * one of the public HashSets and returns this, so calls can be chained. The method names do not
 * always match the set they fill, so check the body before relying on a name. Only seven of the
 * thirteen sets have an add method here; the rest are public fields that are filled directly.
 */
package app.ads2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import ads.overlay.OverlayCallbacks;

/** Collects the listener sets (each listener with its executor) that a ListenerRegistry is built from. */
public final class ListenerRegistryBuilder {
    public final Set<TaskWithExecutor<AdLifecycleCallbacks>> listeners = new HashSet<>();
    public final Set<TaskWithExecutor<PackageListener>> packageListeners = new HashSet<>();
    public final Set<TaskWithExecutor<TaskListener>> taskListeners = new HashSet<>();
    public final Set<TaskWithExecutor<SignalListener>> signalListeners = new HashSet<>();
    public final Set<TaskWithExecutor<AdListener>> adListeners = new HashSet<>();
    public final Set<TaskWithExecutor<LifecycleListener>> lifecycleListeners = new HashSet<>();
    public final Set<TaskWithExecutor<ResultListener>> resultListeners = new HashSet<>();
    public final Set<TaskWithExecutor<FullScreenCallback>> fullScreenCallbacks = new HashSet<>();
    public final Set<TaskWithExecutor<RewardListener>> rewardListeners = new HashSet<>();
    public final Set<TaskWithExecutor<Continuable>> pageFlowListeners = new HashSet<>();
    public final Set<TaskWithExecutor<ResultListener2>> webViewListeners = new HashSet<>();
    /**
     * The only field that is not a set; it is not final, and no method here assigns it, so it
     * stays null until something sets it.
     */
    public AdClock clock;
    public final Set<TaskWithExecutor<OverlayCallbacks>> overlayCallbacks = new HashSet<>();
    public final Set<TaskWithExecutor<LoadCallback>> loadCallbacks = new HashSet<>();

    public final ListenerRegistryBuilder addWebViewListener(ResultListener2 listener, Executor executor) {
        this.webViewListeners.add(new TaskWithExecutor<>(listener, executor));
        return this;
    }

    /**
     * Despite its name, this fills loadCallbacks, not adListeners.
     */
    public final ListenerRegistryBuilder addAdListener(LoadCallback listener, Executor executor) {
        this.loadCallbacks.add(new TaskWithExecutor<>(listener, executor));
        return this;
    }

    /**
     * Fills packageListeners.
     */
    public final ListenerRegistryBuilder addInterstitialListener(PackageListener listener, Executor executor) {
        this.packageListeners.add(new TaskWithExecutor<>(listener, executor));
        return this;
    }

    /**
     * Fills signalListeners; rewardListeners has no add method here.
     */
    public final ListenerRegistryBuilder addRewardListener(SignalListener listener, Executor executor) {
        this.signalListeners.add(new TaskWithExecutor<>(listener, executor));
        return this;
    }

    /**
     * Fills resultListeners, not fullScreenCallbacks.
     */
    public final ListenerRegistryBuilder addFullScreenListener(ResultListener listener, Executor executor) {
        this.resultListeners.add(new TaskWithExecutor<>(listener, executor));
        return this;
    }

    /**
     * This is the method that fills adListeners.
     */
    public final ListenerRegistryBuilder addMediaListener(AdListener listener, Executor executor) {
        this.adListeners.add(new TaskWithExecutor<>(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addPageFlowListener(Continuable listener, Executor executor) {
        this.pageFlowListeners.add(new TaskWithExecutor<>(listener, executor));
        return this;
    }
}
