/*
 * Builds, on each get call, a set for the caller: one task pairing the tracker from adProvider
 * with the shared default thread pool, or an empty set when jsonProvider yields null. Only
 * presence is checked; the JSON content is never read.
 */
package app.ads2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.parse.AppLogs;

/* Supplies a single executable result when JSON is present, otherwise an empty set
 */
public final class AdSetProvider implements Supplier {
    @Override
    public final Object get() {
        ActiveViewTracker adTracker = adProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        AppLogs.checkNotNull(executor);
        Set contentSet;
        // Only a null JSON object selects the empty set; any non-null object, even one with no
        // keys, yields the one-element set.
        if (jsonProvider.get() == null) {
            contentSet = Collections.emptySet();
        } else {
            // The executor here is always ThreadPools.DEFAULT, not a value from the constructor's
            // providers.
            contentSet = Collections.singleton(new TaskWithExecutor<>(adTracker, executor));
        }
        AppLogs.checkNotNull(contentSet);
        return contentSet;
    }

    public AdSetProvider(final Provider3<ActiveViewTracker> adProvider,
                         final Provider3<Executor> executorProvider,
                         final Provider3<JSONObject> jsonProvider) {
        this.adProvider = adProvider;
        this.jsonProvider = jsonProvider;
    }

    public final Provider3<ActiveViewTracker> adProvider;
    public final Provider3<JSONObject> jsonProvider;
}
