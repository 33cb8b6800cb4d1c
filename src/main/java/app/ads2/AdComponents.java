package app.ads2;

import android.content.Context;

/**
 * What a native ad is made of, as AdComponentsProvider hands it out: the context, the ad's assets,
 * where its loader came from, and the internal native ad.
 */
public final class AdComponents {
    public final Context context;
    public final UnifiedNativeAssets assets;
    public final AdLoaderSource loaderSource;
    public final InternalNativeAd nativeAd;

    public AdComponents(Context context, UnifiedNativeAssets assets, AdLoaderSource loaderSource, InternalNativeAd nativeAd) {
        this.context = context;
        this.assets = assets;
        this.loaderSource = loaderSource;
        this.nativeAd = nativeAd;
    }
}
