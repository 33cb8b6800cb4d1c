package app.ads2;

import java.util.Collections;

/**
 * The listeners of one pooled ad that are told when the ad is taken from the pool: each is handed
 * the cache's report message (ListenerBinding) on its own executor.
 */
public final class CacheHitListeners extends ListenerRegistry3<MessageHolder> {
    public CacheHitListeners() {
        super(Collections.<TaskWithExecutor<MessageHolder>>emptySet());
    }

    public final void post(ListenerOperation<MessageHolder> operation) {
        notifyListeners(operation);
    }
}
