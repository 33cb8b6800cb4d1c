package app.ads2;

import java.util.Set;

/** Builds a CallbackDispatcher2 over the merged show-callback listener set, a new one on each get. */
public final class CallbackDispatcher2Factory implements Provider2<CallbackDispatcher2> {
    public final Provider3<Set<TaskWithExecutor<ResultCallback11>>> listeners;

    public CallbackDispatcher2Factory(Provider3<Set<TaskWithExecutor<ResultCallback11>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final CallbackDispatcher2 get() {
        return new CallbackDispatcher2(this.listeners.get());
    }
}
