/*
 * Refreshes stored flags once enough time has passed. It opens the flags preferences lazily, then
 * compares the stored last-update time with the current wall clock. When the interval has not
 * elapsed it yields an immediate null future; otherwise it fetches the flags JSON and chains
 * FlagsCallback on the result. Any failure of the final future is logged under persistFlags.
 */
package app.ads2;

import org.json.JSONObject;

import ads.signals.AdsComponents;
import app.ads2.Preconditions;

public final class FlagsLoaderTask implements Runnable{
    public final JsFlagsHolder owner;

    public final void run() {
        JsFlagsHolder holder = owner;
        // The lock keeps the lazy preferences creation to a single instance across threads sharing
        // the holder.
        synchronized (holder.lock) {
            if (holder.preferences == null) {
                holder.preferences = holder.context.getSharedPreferences("google_ads_flags_meta", 0);
            }
        }

        long lastUpdate = holder.preferences.getLong("js_last_update", 0L);
        long currentTime = AdsComponents.instance.appExecutor.wallTimeMillis();
        ExecutingFuture future;
        // Example: with an interval of 3600000 and a last update at 1000, a run at 2000 skips
        // fetching; a missing key reads as 0.
        if (currentTime - lastUpdate < JsFlags.updateIntervalFlag.get().longValue()) {
            future = Preconditions.ensure(null);
        } else {
            JSONObject json = JsFlagsHolder.fetchFlagsJson(holder.context);
            ExecutingFuture fetchFuture = holder.fetcher.fetch(json);
            future = AdsApi.Preconditions.transformAsync(fetchFuture, new FlagsCallback(holder), ThreadPools.DIRECT);
        }

        Preconditions.logOnFailure(future, "persistFlags");
    }

    public FlagsLoaderTask(JsFlagsHolder spec) {
        this.owner = spec;
    }
}
