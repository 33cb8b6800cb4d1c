package app.ads2;

import nativead.NativeAdSource;

/**
 * The ads service's native-ad-loaded callback for the app: each unified native ad it loads is
 * handed to the app's listener as a NativeAdAssets.
 */
public final class UnifiedNativeAdLoadedCallback extends UnifiedNativeAdLoadedListenerStub {
    public final NativeAdSource.OnNativeAdLoadedListener listener;

    public UnifiedNativeAdLoadedCallback(NativeAdSource.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(NativeAdAssetSource unifiedNativeAd) {
        this.listener.onNativeAdLoaded(new NativeAdAssets(unifiedNativeAd));
    }
}
