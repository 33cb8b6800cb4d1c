package app.ads2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The futures still running that are kept referenced until they complete (RemoveOnCompleteListener drops them). */
public final class FutureRegistry {
    public static final Set<ExecutingFuture> pendingFutures = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private FutureRegistry() {
    }
}
