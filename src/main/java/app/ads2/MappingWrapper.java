/*
 * Adapts one loader to another result type: loading is delegated, and the delegate's future is
 * chained through the converter on the default thread pool.
 */
package app.ads2;

import app.parse.FunctionArgs;

/** A wrapper over an existing {@link AdLoader2} that maps the ad product object using a
 * {@link Transformer}. */
public final class MappingWrapper<DelegateT, AdapterT> implements AdLoader2<AdapterT> {
  public final AdLoader2<DelegateT> delegate;
  public final Transformer<DelegateT, AdapterT> converter;

  public MappingWrapper(
      AdLoader2<DelegateT> delegate,
      Transformer<DelegateT, AdapterT> converter) {
    this.delegate = delegate;
    this.converter = converter;
  }

  @Override
  public final ExecutingFuture<AdapterT> loadAd(
          ConfigPair convader,
          AdResponse request) {
    // The delegate's future, the converter and ThreadPools.DEFAULT go to FunctionArgs.chain, whose
    // future is returned in place of the delegate's.
    return FunctionArgs
        .chain(this.delegate.loadAd(convader, request), converter, ThreadPools.DEFAULT);
  }

  @Override
  public final boolean canLoad(
          ConfigPair convader,
          AdResponse request) {
    // Whether loading is possible depends only on the delegate; the converter is not consulted.
    return delegate.canLoad(convader, request);
  }
}
