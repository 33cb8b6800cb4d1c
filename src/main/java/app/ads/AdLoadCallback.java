/*
 * Generic load callback: subclasses must handle both the loaded ad of type AdT and the AdFailure.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(@RecentlyNonNull AdT ad);

    public abstract void onAdFailedToLoad(@RecentlyNonNull AdFailure ad);

}
