/*
 * Maps the held string to an AdFormat on each get() call: BANNER, INTERSTITIAL, NATIVE and
 * REWARDED pick their formats, and any other value gets AD_INITIATER_UNSPECIFIED.
 */
package ads.internal;

import app.ads2.AdFormat;
import app.ads2.Supplier;
import util.AppLogs;

public final class AdFormatSupplier implements Supplier
{
    public final ImmutableStringHolder holder;

    public AdFormatSupplier(ImmutableStringHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public Object get()
    {
        AdFormat adFormat;

        // A switch on a null string throws NullPointerException, so the holder needs a non-null
        // value. Matching is case-sensitive, so "banner" takes the default.
        switch (holder.value)
        {
            case "BANNER":
                adFormat = AdFormat.BANNER;
                break;

            case "INTERSTITIAL":
                adFormat = AdFormat.INTERSTITIAL;
                break;

            case "NATIVE":
                adFormat = AdFormat.AD_LOADER;
                break;

            case "REWARDED":
                adFormat = AdFormat.REWARD_BASED_VIDEO_AD;
                break;

            default:
                adFormat = AdFormat.AD_INITIATER_UNSPECIFIED;
        }

        AppLogs.checkNotNull(adFormat);
        return adFormat;
    }
}
