/*
 * Ad lifecycle listener whose six callbacks all default to no-ops, so subclasses override only the
 * events they need.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public abstract class AdEventListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(@RecentlyNonNull AdFailure loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
