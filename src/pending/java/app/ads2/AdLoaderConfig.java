package app.ads2;

import android.content.Context;

/**
 * The flag values of one ad type's preload pool: how many ads a pool key may hold and how long a
 * stored ad stays usable.
 */
public final class AdLoaderConfig {
    public final Context context;
    public final AdType type;
    public final int maxAds;
    public final int windowMillis;

    public AdLoaderConfig(Context context, AdType type, Integer maxAds, Integer windowMillis,
                          Integer unusedInt, String unusedA, String unusedB, String unusedC) {
        this.context = context;
        this.type = type;
        this.maxAds = maxAds;
        this.windowMillis = windowMillis;
    }
}
