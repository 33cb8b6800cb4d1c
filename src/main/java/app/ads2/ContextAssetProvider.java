package app.ads2;

import android.content.Context;

/**
 * The native ad's click supplier. InternalNativeAd only holds the supplier and no class of the
 * tree implements ClickFactory, so get gives null; it keeps the bindings it is given.
 */
public final class ContextAssetProvider implements Supplier<ClickFactory> {
    public final Provider3<Context> contextProvider;
    public final Provider3<UnifiedNativeAssets> assetsProvider;
    public final Provider3<WebViewManager> webViewManagerProvider;
    public final Provider3<InternalNativeAd> nativeAdProvider;

    public ContextAssetProvider(Provider3<Context> contextProvider, Provider3<UnifiedNativeAssets> assetsProvider,
            Provider3<WebViewManager> webViewManagerProvider, Provider3<InternalNativeAd> nativeAdProvider) {
        this.contextProvider = contextProvider;
        this.assetsProvider = assetsProvider;
        this.webViewManagerProvider = webViewManagerProvider;
        this.nativeAdProvider = nativeAdProvider;
    }

    @Override
    public final ClickFactory get() {
        return null;
    }
}
