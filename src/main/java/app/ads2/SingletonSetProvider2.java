/*
 * Supplier that, on each get, wraps the provided TaskListener and the direct executor into a
 * one-element set.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider2 implements Supplier {
    public final Provider3<TaskListener> futureProvider;

    public SingletonSetProvider2(ViewAdContext viewAdContext, Provider3<TaskListener> futureProvider) {
        this.futureProvider = futureProvider;
    }

    @Override
    public final Object get() {
        TaskListener taskListener = this.futureProvider.get();
        // Collections.singleton returns an immutable set, so callers cannot add more listeners to
        // it.
        Set singleton = Collections.singleton(new TaskWithExecutor<>(taskListener, ThreadPools.DIRECT));
        FunctionArgs.checkNotNull(singleton);
        return singleton;
    }
}
