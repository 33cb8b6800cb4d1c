/*
 * Each call reads the tracker and JSON from their providers and takes ThreadPools.DEFAULT; the
 * executor provider passed in is never stored, so any task is always paired with that default
 * pool.
 */
package app.ads2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.ads2.Preconditions;

/**
 * Provides a set holding the tracker task only when a JSON object is present.
 */
public final class SingletonSetProvider3 implements Supplier {
    private final Provider3<ActiveViewTracker> axProvider;
    private final Provider3<JSONObject> jsonProvider;

    public SingletonSetProvider3(Provider3<ActiveViewTracker> ax,
                                 Provider3<Executor> executor, Provider3<JSONObject> json) {
        this.axProvider = ax;
        this.jsonProvider = json;
    }

    @Override
    public Set get() {
        // The tracker is fetched even when the JSON turns out null and the set stays empty.
        ActiveViewTracker ax = axProvider.get();
        ListenableExecutorService defaultExecutor = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(defaultExecutor);
        JSONObject json = jsonProvider.get();
        Set set;
        // A null JSON object means no task is placed in the set at all.
        if (json == null) {
            set = Collections.emptySet();
        } else {
            set = Collections.singleton(new TaskWithExecutor<>(ax, defaultExecutor));
        }
        Preconditions.checkNotNull(set);
        return set;
    }
}
