package app.ads2;

import java.util.concurrent.Executor;

/** Base of a future that hands its calls to another; its listeners are added through addListener. */
public abstract class ForwardingFutureBase<V> implements ExecutingFuture<V> {
    public abstract void addListener(Runnable listener, Executor executor);

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        addListener(runnable, executor);
    }
}
