/*
 * Result callback that ignores success and logs any failure with its tag through Logger3, using
 * the runtime's stored context and config.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class ErrorReporter2 implements ResultCallback7<Object> {
  public final String tag;

  public ErrorReporter2(String tag) {
    this.tag = tag;
  }

  @Override
  public void onSuccess(Object signals) {}

  @Override
  public void onFailure(Throwable e) {
    AdsRuntime ads = AdsComponents.instance.networkClient;
    Logger3.init(ads.appContext, ads.adConfig).error(e, tag);
  }
}
