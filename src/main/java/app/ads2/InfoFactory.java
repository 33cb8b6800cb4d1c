/*
 * Builds a new RewardedAdWrapper on each get() from three providers. Only nativeAdProvider is
 * asked via get(). The adapter class name is read from stringProvider cast to FieldProvider, and
 * the source from assetsProvider cast to TaskResultWrapper, so other provider types throw
 * ClassCastException.
 */
package app.ads2;

public final class InfoFactory implements Supplier {
  public final Provider3<String> stringProvider;

  public final Provider3<InternalNativeAd> nativeAdProvider;

  public final Provider3<UnifiedNativeAssets> assetsProvider;

  @Override
  public final Object get() {
    return new RewardedAdWrapper(
        ((FieldProvider) stringProvider).adRequestConfig.adapterClassName,
        nativeAdProvider.get(),
        ((TaskResultWrapper) assetsProvider).getSource());
  }

  public InfoFactory(
      Provider3<String> stringProvider,
      Provider3<InternalNativeAd> nativeAdProvider,
      Provider3<UnifiedNativeAssets> assetsProvider) {
    this.stringProvider = stringProvider;
    this.nativeAdProvider = nativeAdProvider;
    this.assetsProvider = assetsProvider;
  }
}
