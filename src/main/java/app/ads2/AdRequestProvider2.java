/*
 * Supplies a fresh GestureDetectorHolder wrapping a signals provider built from the held context
 * and ad request on every get.
 */
package app.ads2;

import ads.signals.AdSignalsProvider;

public final class AdRequestProvider2 implements Supplier {
  public final AdsContextHolder adConfig;

  public AdRequestProvider2(AdsContextHolder adConfig) {
    this.adConfig = adConfig;
  }

  @Override
  public final Object get() {
    AdsContextHolder config = adConfig;
    return new GestureDetectorHolder(
            new AdSignalsProvider(config.context, config.adRequest));
  }
}
