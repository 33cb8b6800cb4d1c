/*
 * Builds a new OnLoadedDispatcher on each get, over whatever listener set the provider returns at
 * that time.
 */
package app.ads2;

import java.util.Set;

/** The ad's load dispatcher over its merged ad listeners. */
public final class ResultListProvider implements Supplier<OnLoadedDispatcher> {
    public final Provider3<Set<TaskWithExecutor<AdListener>>> listeners;

    public ResultListProvider(Provider3<Set<TaskWithExecutor<AdListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final OnLoadedDispatcher get() {
        return new OnLoadedDispatcher(this.listeners.get());
    }
}
