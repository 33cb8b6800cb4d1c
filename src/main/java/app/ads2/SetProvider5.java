/*
 * Supplies a one-element set holding a TaskWithExecutor that pairs a newly provided TaskListener
 * with ThreadPools.DIRECT.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.Collections;
import java.util.Set;

public final class SetProvider5 implements Supplier {

    public final Provider3<TaskListener> listenerProvider;

    public SetProvider5(AdViewParams adViewParams, Provider3<TaskListener> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        TaskListener taskListener = this.listenerProvider.get();
        // Collections.singleton gives an immutable set, so callers cannot add to or remove from
        // it.
        Set singleton = Collections.singleton(new TaskWithExecutor<>(taskListener, ThreadPools.DIRECT));
        FunctionArgs.checkNotNull(singleton);
        return singleton;
    }
}
