/*
 * Caches one ad loader bundle per ad type and builds each bundle the first time that type is
 * requested. The bundle is built from six values for that type, read from the global flag holder.
 * A bundle pairs an AdRequestProcessor made from that config with an AdLoadQueue that wraps the
 * processor, the settings and the callbacks. Later calls for the same type return the cached
 * bundle.
 */
package app.ads2;

import android.content.Context;

import java.util.HashMap;

public final class AdLoaderFactory3 {
    /**
     * Keyed by ad type, and this class only ever adds to it, so a bundle lasts as long as the
     * factory. It is a plain HashMap with no locking.
     */
    public final HashMap<AdType, AdLoaderBundle<? extends AdCallbackBase>> adLoaders = new HashMap<>();

    /**
     * Settings and callbacks matter only when the type has no bundle yet. On a cache hit they are
     * ignored, and the stored bundle is returned through an unchecked cast to the caller's AdT.
     */
    public final <AdT extends AdCallbackBase> AdLoaderBundle<AdT> getOrCreateLoader(AdType type, Context context, AdSettings settings, AdLoaderCallbacks<AdT> callbacks) {
        AdLoaderBundle loader = this.adLoaders.get(type);
        if (loader == null) {
            // Rewarded, Interstitial and AppOpen each read their own set of flags. For any other
            // type, config stays null and the processor is built with null.
            AdLoaderConfig config = null;

            if (type == AdType.Rewarded) {
                config = new AdLoaderConfig(
                        context,
                        type,
                        FlagsHolder.instance.flags.get(Flags2.rewardedIntA),
                        FlagsHolder.instance.flags.get(Flags2.rewardedIntB),
                        FlagsHolder.instance.flags.get(Flags2.rewardedIntC),
                        FlagsHolder.instance.flags.get(Flags2.rewardedStrA),
                        FlagsHolder.instance.flags.get(Flags2.rewardedStrB),
                        FlagsHolder.instance.flags.get(Flags2.rewardedStrC)
                );
            } else if (type == AdType.Interstitial) {
                config = new AdLoaderConfig(
                        context,
                        type,
                        FlagsHolder.instance.flags.get(Flags2.interstitialIntA),
                        FlagsHolder.instance.flags.get(Flags2.interstitialIntB),
                        FlagsHolder.instance.flags.get(Flags2.interstitialIntC),
                        FlagsHolder.instance.flags.get(Flags2.interstitialStrA),
                        FlagsHolder.instance.flags.get(Flags2.interstitialStrB),
                        FlagsHolder.instance.flags.get(Flags2.interstitialStrC)
                );
            } else if (type == AdType.AppOpen) {
                config = new AdLoaderConfig(
                        context,
                        type,
                        FlagsHolder.instance.flags.get(Flags2.appOpenIntA),
                        FlagsHolder.instance.flags.get(Flags2.appOpenIntB),
                        FlagsHolder.instance.flags.get(Flags2.appOpenIntC),
                        FlagsHolder.instance.flags.get(Flags2.appOpenStrA),
                        FlagsHolder.instance.flags.get(Flags2.appOpenStrB),
                        FlagsHolder.instance.flags.get(Flags2.appOpenStrC)
                );
            }

            AdRequestProcessor callback = new AdRequestProcessor(config);
            AdLoadQueue<AdT> queue = new AdLoadQueue(callback, settings, callbacks);
            loader = new AdLoaderBundle(callback, queue);
            // The bundle is stored only after it is fully built, so the first caller's context,
            // settings and callbacks fix the bundle for this type.
            this.adLoaders.put(type, loader);
        }
        return loader;
    }
}
