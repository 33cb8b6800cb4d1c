package app.ads2;

/**
 * The native ad's impression supplier. InternalNativeAd only holds the supplier and no class of the
 * tree implements ImpressionFactory, so get gives null; it keeps the ad and assets it is given.
 */
public final class IconAssetProvider implements Supplier<ImpressionFactory> {
    public final Provider3<InternalNativeAd> nativeAdProvider;
    public final Provider3<UnifiedNativeAssets> assetsProvider;

    public IconAssetProvider(Provider3<InternalNativeAd> nativeAdProvider, Provider3<UnifiedNativeAssets> assetsProvider) {
        this.nativeAdProvider = nativeAdProvider;
        this.assetsProvider = assetsProvider;
    }

    @Override
    public final ImpressionFactory get() {
        return null;
    }
}
