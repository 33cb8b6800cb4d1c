package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad: the ad that a {@link NativeAdView} shows. Its assets are read from the ads
 * service by the implementation that the loader hands out.
 */
public abstract class NativeAd {
}
