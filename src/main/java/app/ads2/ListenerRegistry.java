/*
 * Collects the many listener sets taken from a ListenerRegistryBuilder, each listener paired with
 * its executor in a TaskWithExecutor, together with an AdClock. Other code sets and reads the
 * mutable fields after construction.
 */
package app.ads2;

import java.util.Set;

import ads.overlay.OverlayCallbacks;

public final class ListenerRegistry {
  public final Set<TaskWithExecutor<AdLifecycleCallbacks>> listeners;
  public final Set<TaskWithExecutor<PackageListener>> packageListeners;
  public final Set<TaskWithExecutor<TaskListener>> taskListeners;
  public final Set<TaskWithExecutor<SignalListener>> signalListeners;
  public final Set<TaskWithExecutor<AdListener>> adListeners;
  public final Set<TaskWithExecutor<LifecycleListener>> lifecycleListeners;
  public final Set<TaskWithExecutor<ResultListener>> resultListeners;
  public final Set<TaskWithExecutor<FullScreenCallback>> fullScreenCallbacks;
  public final Set<TaskWithExecutor<RewardListener>> rewardListeners;
  public final Set<TaskWithExecutor<Continuable>> pageFlowListeners;
  public final Set<TaskWithExecutor<ResultListener2>> webViewListeners;
  public final AdClock clock;
  public final Set<TaskWithExecutor<OverlayCallbacks>> overlayCallbacks;
  public final Set<TaskWithExecutor<LoadCallback>> loadCallbacks;
  /**
   * logger, logBuffer, value, initialized, cachedValue and instance are not set by the
   * constructor. They start as null or false until other code assigns them.
   */
  public Logger2 logger;
  public ScanLogBuffer logBuffer;
  // Module values read by FieldValueProvider/ValueProvider4, FieldProvider3, FieldProvider4 and ClassFactory.
  public Object value;
  /**
   * Not guarded by any lock here, so callers that set and read it from several threads must
   * coordinate themselves.
   */
  public boolean initialized;
  public Object cachedValue;
  public Object instance;

  /**
   * Stores the builder's Set objects by reference. Later changes to those sets through the builder
   * are seen by this registry.
   */
  public ListenerRegistry(ListenerRegistryBuilder builder) {
    this.listeners = builder.listeners;
    this.packageListeners = builder.packageListeners;
    this.taskListeners = builder.taskListeners;
    this.signalListeners = builder.signalListeners;
    this.adListeners = builder.adListeners;
    this.lifecycleListeners = builder.lifecycleListeners;
    this.resultListeners = builder.resultListeners;
    this.fullScreenCallbacks = builder.fullScreenCallbacks;
    this.rewardListeners = builder.rewardListeners;
    this.pageFlowListeners = builder.pageFlowListeners;
    this.webViewListeners = builder.webViewListeners;
    this.clock = builder.clock;
    this.overlayCallbacks = builder.overlayCallbacks;
    this.loadCallbacks = builder.loadCallbacks;
  }
}
