/*
 * Starts an interstitial ad load. The ad unit ID is checked first, and no new load starts while
 * the previous one is unfinished. The shared AdRequestBuilder is then filled in, and an
 * AdRequestLoader is built whose listener set depends on the legacy flag. The loader's pipeline is
 * started and rendered with a timeout, and that future is kept in pendingFuture for isLoading.
 * LoadCompletion is attached to it on the executor to report to the caller's callback. adConfig is
 * passed as-is into each AdHolder, so whatever it holds at load time is what the loader receives.
 */
package app.ads2;

import android.content.Context;

import app.ads2.AdsApi;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/** Loads interstitial ads. */
public final class InterstitialAdLoader implements ContextLoader<AdPayload> {
  public final Context context;
  public final Executor executor;
  public final AppEventBridge requestParams;
  public final ClientInfo adLoadingProvider;
  public final EventDispatcher signals;

  /**
   * Holds the most recent load's future; it is replaced by each started load and never cleared in
   * this class.
   */
  @GuardedBy("this") public ExecutingFuture<AdPayload> pendingFuture;
  @GuardedBy("this") public final AdRequestBuilder adState;
  public SizeProvider adConfig;

  public InterstitialAdLoader(
      Context context,
      Executor executor,
      ClientInfo adLoadingProvider,
      AppEventBridge requestParams,
      EventDispatcher signals,
      AdRequestBuilder adState) {
    this.context = context;
    this.executor = executor;
    this.adLoadingProvider = adLoadingProvider;
    this.requestParams = requestParams;
    this.adState = adState;
    this.signals = signals;
  }

  @Override
  public final boolean load(
      LocationRecord request,
      String adUnitId,
      ErrorBase adSize,
      AdLoadCallback<? super AdPayload> callback) {
    // A null ad unit ID is logged and reported, an ExecutorTask is queued on the executor, and
    // false is returned; pendingFuture is left unchanged.
    if (adUnitId == null) {
      AdsApi.logAndNotifyError("Ad unit ID should not be null for interstitial ad.");
      executor.execute(new ExecutorTask(this));
      return false;
    }
    // This refusal returns false without using the callback or queueing any task, unlike the
    // null-ID case.
    if (isLoading()) {
      return false;
    }

    // Test mode is switched on only when both the flag and the request ask for it, and this method
    // never switches it off again.
    boolean x = FlagsHolder.instance.flags.get(Flags2.testRequestFlag);
    if (x && request.testEnabled) {
      adLoadingProvider.getFlag().setTestMode(true);
    }

    // Throws ClassCastException unless adSize is a WrappedError.
    AdLayoutParams dimensions = ((WrappedError) adSize).source;
    // The builder is a single shared field, so every call overwrites its ad unit ID, size and
    // request before build.
    AdRequestBuilder requestBuilder = this.adState;
    requestBuilder.adUnitId = adUnitId;
    requestBuilder.adSize = dimensions;
    requestBuilder.adRequest = request;
    final MediaConfig appInfo = requestBuilder.build();

    AdRequestLoader adLoader;
    boolean isLegacyEnabled = FlagsHolder.instance.flags.get(Flags2.legacyLoaderFlag);

    // The legacy branch registers only the ad and page-flow listeners for requestParams. The other
    // branch adds interstitial, reward, full-screen, media, web-view and general listeners for
    // requestParams, plus signals' listeners when signals is non-null.
    if (isLegacyEnabled) {
      ProcessorBuilder processorBuilder =
          new ProcessorBuilder((ParentComponent) adLoadingProvider);
      AppInfo appInfoBuilder = new AppInfo();
      appInfoBuilder.context = context;
      appInfoBuilder.versionInfo = appInfo;
      processorBuilder.signer = new AppInfoModule(appInfoBuilder);
      ListenerRegistryBuilder listener = new ListenerRegistryBuilder();
      listener.addAdListener(requestParams, executor);
      listener.addPageFlowListener(this.requestParams, this.executor);
      processorBuilder.encoder = new ListenerRegistry(listener);
      processorBuilder.decoder = new AdHolder(this.adConfig);
      adLoader = processorBuilder.build();
    } else {
      ListenerRegistryBuilder builder = new ListenerRegistryBuilder();
      if (signals != null) {
        builder.adListeners.add(new TaskWithExecutor<>(signals, executor));
        builder.addRewardListener(signals, executor);
        builder.addFullScreenListener(signals, executor);
      }
      ProcessorBuilder processorBuilder =
          new ProcessorBuilder((ParentComponent) adLoadingProvider);
      AppInfo appInfoBuilder = new AppInfo();
      appInfoBuilder.context = context;
      appInfoBuilder.versionInfo = appInfo;
      processorBuilder.signer = new AppInfoModule(appInfoBuilder);
      builder.addAdListener(requestParams, executor);
      builder.addInterstitialListener(requestParams, executor);
      builder.addRewardListener(requestParams, executor);
      builder.addFullScreenListener(requestParams, executor);
      builder.addMediaListener(requestParams, executor);
      builder.addPageFlowListener(requestParams, executor);
      builder.addWebViewListener(requestParams, executor);
      builder.listeners.add(new TaskWithExecutor<>(requestParams, executor));
      processorBuilder.encoder = new ListenerRegistry(builder);
      processorBuilder.decoder = new AdHolder(this.adConfig);
      adLoader = processorBuilder.build();
    }

    AdRequestPipeline<AdPayload> result = adLoader.load();
    // startRequest runs first because its result is the input that renderWithTimeout renders.
    ExecutingFuture future = result.renderWithTimeout(result.startRequest());
    // The future is stored before the completion listener is attached, so a call that arrives
    // during this setup already sees the load in progress.
    pendingFuture = future;
    LoadCompletion completion = new LoadCompletion(this, callback, adLoader);
    CallbackListener completionListener = new CallbackListener<>(future, completion);
    ((RenderResult) future).future.execute(completionListener, executor);
    return true;
  }

  /**
   * Returns true if the task has been dispatched and is in progress.
   */
  @Override
  public final boolean isLoading() {
    // Null means no load has started here yet, and a done future counts as not loading whether it
    // succeeded or failed.
    return pendingFuture != null && !pendingFuture.isDone();
  }
}
