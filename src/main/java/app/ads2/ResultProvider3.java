/*
 * Supplies the reporter from its provider after AdsUtil.validate checks it. The JsonConfigPair
 * argument is not kept.
 */
package app.ads2;

import ads.api.AdsUtil;

public final class ResultProvider3 implements Supplier {
  public final Provider3<NativeAdReporter> reporterProvider;

  public ResultProvider3(JsonConfigPair jsonConfigPair, Provider3<NativeAdReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public final Object get() {
    NativeAdReporter result = reporterProvider.get();
    AdsUtil.validate(result);
    return result;
  }
}
