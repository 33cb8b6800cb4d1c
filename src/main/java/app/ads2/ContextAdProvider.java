/*
 * Supplier that builds request parameters from a context and an ad config taken from two
 * providers.
 */
package app.ads2;

import android.content.Context;

public final class ContextAdProvider implements Supplier<AdRequestParams> {
  public final Provider3<Context> contextProvider;
  public final Provider3<AdConfig2> utilProvider;

  public ContextAdProvider(Provider3<Context> contextProvider, Provider3<AdConfig2> utilProvider) {
    this.contextProvider = contextProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public AdRequestParams get() {
    // Both providers are queried on every get, and each call returns a new AdRequestParams.
    Context contextProvider = this.contextProvider.get();
    AdConfig2 utilProvider = this.utilProvider.get();

    return new AdRequestParams(contextProvider, utilProvider);
  }
}
