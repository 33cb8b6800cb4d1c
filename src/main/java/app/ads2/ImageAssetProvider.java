package app.ads2;

/** Builds the native ad's NativeAdListener (adapter class name, ad, assets), a new one on each get, as InfoFactory does for RewardedAdWrapper. */
public final class ImageAssetProvider implements Supplier<NativeAdListener> {
    public final Provider3<String> nameProvider;
    public final Provider3<InternalNativeAd> nativeAdProvider;
    public final Provider3<UnifiedNativeAssets> assetsProvider;

    public ImageAssetProvider(Provider3<String> nameProvider, Provider3<InternalNativeAd> nativeAdProvider,
            Provider3<UnifiedNativeAssets> assetsProvider) {
        this.nameProvider = nameProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.assetsProvider = assetsProvider;
    }

    @Override
    public final NativeAdListener get() {
        return new NativeAdListener(this.nameProvider.get(), this.nativeAdProvider.get(), this.assetsProvider.get());
    }
}
