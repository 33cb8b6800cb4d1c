/*
 * Builds a new AdHolder2 on every get from the current values of a clock provider and an NPA
 * decision provider. Each provider is asked once per call, clock first.
 */
package app.ads2;

import app.parse.Clock;

public final class CombinedAdSupplier implements Supplier<AdHolder2> {
  public final Provider3<Clock> adSupplier;
  public final Provider3<NpaDecisionHandler> pageSupplier;

  public CombinedAdSupplier(
      Provider3<Clock> adSupplier,
      Provider3<NpaDecisionHandler> pageSupplier) {
    this.adSupplier = adSupplier;
    this.pageSupplier = pageSupplier;
  }

  @Override
  public final AdHolder2 get() {
    return new AdHolder2(
        adSupplier.get(),
        pageSupplier.get()
    );
  }
}
