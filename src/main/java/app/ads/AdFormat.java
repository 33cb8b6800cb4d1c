/*
 * Lists the five ad formats as enum constants, and their ordinals follow this declared order.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public enum AdFormat {
    @RecentlyNonNull BANNER,
    @RecentlyNonNull INTERSTITIAL,
    @RecentlyNonNull REWARDED,
    @RecentlyNonNull REWARDED_INTERSTITIAL,
    @RecentlyNonNull NATIVE

}
