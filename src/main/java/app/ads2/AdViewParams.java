/*
 * Immutable bundle describing one ad view: the Android View, its AdWebView2 container, the ad
 * size, an int position and two flags marking interstitial and rewarded ads.
 */
package app.ads2;

import android.view.View;

public final class AdViewParams {
    public final AdSize adInfo;
    public final AdWebView2 adContainer;
    public final View view;
    public final boolean isInterstitial;
    public final int position;
    public final boolean isRewarded;

    public AdViewParams(View view, AdWebView2 adWebView2, AdSize adSize, int position, boolean isInterstitial, boolean isRewarded) {
        this.view = view;
        this.adContainer = adWebView2;
        this.adInfo = adSize;
        this.position = position;
        this.isInterstitial = isInterstitial;
        this.isRewarded = isRewarded;
    }
}
