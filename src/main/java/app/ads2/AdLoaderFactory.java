/*
 * Ad loader that accepts a request only when its overlay callbacks carry HTML, then builds an
 * AppOpenInterstitial asynchronously. The constructor stores its collaborators and reads an
 * enabled switch from the global flag holder. loadAd chains an AppOpenLoadFunction onto an
 * already-completed future on the stored executor. It passes the popup dismisser's dismissPopup to
 * that future's execute with the same executor, then returns the future to the caller.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

public final class AdLoaderFactory implements AdLoader2<AppOpenInterstitial> {

  public final boolean enabled;
  public final Context context;
  public final QjSupplier config;
  public final Executor executor;
  public final AdLoaderFactory2 signalsProvider;
  public final MediaConfig clock;
  public final AdConfig2 sessionSource;
  public final InterstitialProperties timerSource;

  public AdLoaderFactory(
      QjSupplier config,
      Context context,
      Executor executor,
      AdLoaderFactory2 signalsProvider,
      MediaConfig clock,
      AdConfig2 sessionSource,
      InterstitialProperties timerSource) {
    this.context = context;
    this.config = config;
    this.executor = executor;
    this.signalsProvider = signalsProvider;
    this.clock = clock;
    this.sessionSource = sessionSource;
    this.timerSource = timerSource;
    Flag<Boolean> adLoaderFlag = Flags2.AD_LOADER_FLAG;
    // The flag is read once here and kept in a final field, so later flag changes do not reach
    // this instance.
    this.enabled = FlagsHolder.instance.flags.get(adLoaderFlag).booleanValue();
  }

  @Override
  public final boolean canLoad(ConfigPair configPair, AdResponse requestData) {
    AdResponse2 callbacks = requestData.overlayCallbacks;
    // A null callbacks object and callbacks without HTML are both rejected rather than throwing.
    return callbacks != null && callbacks.html != null;
  }

  @Override
  public final ExecutingFuture<AppOpenInterstitial> loadAd(ConfigPair configPair, AdResponse requestData) {
    PopupDismisser dismisser = new PopupDismisser();
    var task = new AppOpenLoadFunction(this, requestData, configPair, dismisser);
    ExecutingFuture<AppOpenInterstitial> task2 = FunctionArgs.transform(
                     FunctionArgs.immediate(null), task, this.executor);
    task2.execute(dismisser::dismissPopup, this.executor);
    return task2;
  }
}
