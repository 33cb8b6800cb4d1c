package app.ads2;

import android.content.Context;

/**
 * The flag values of one ad type's preload pool: how many ads a pool key may hold (first int) and
 * how long a stored ad stays usable (second int). The third int and the three strings are read by
 * nothing in the tree, so they are not kept.
 */
public final class AdLoaderConfig {
    public final Context context;
    public final AdType type;
    public final int maxAds;
    public final int windowMillis;

    public AdLoaderConfig(Context context, AdType type, Integer maxAds, Integer windowMillis,
                          Integer thirdInt, String firstString, String secondString, String thirdString) {
        this.context = context;
        this.type = type;
        this.maxAds = maxAds;
        this.windowMillis = windowMillis;
    }
}
