package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * One named stage of the ad request pipeline: the future of the stage's work, which later steps
 * transform, move to another executor or give a timeout, and which toFuture hands back.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TransformFuture {
    public final SignalCache2 owner;
    public final Object name;
    public final ExecutingFuture future;

    public TransformFuture(SignalCache2 owner, Object name, ExecutingFuture future) {
        this.owner = owner;
        this.name = name;
        this.future = future;
    }

    /** The stage whose result is the future the function makes from this stage's result. */
    public final TransformFuture transform(AsyncFunction function, Executor executor) {
        AsyncFunctionTransform next = new AsyncFunctionTransform(this.future, function);
        this.future.execute(next, executor);
        return new TransformFuture(this.owner, this.name, next);
    }

    /** The same result, completed from the given executor. */
    public final TransformFuture then(Executor executor) {
        return transform((AsyncFunction) AdsApi::immediateFuture, executor);
    }

    /** The same result, or a failure once the timeout passes first. */
    public final TransformFuture withTimeout(long timeout, TimeUnit unit) {
        return new TransformFuture(this.owner, this.name,
                TimeoutFuture.withTimeout(this.future, timeout, unit, ThreadPools.SCHEDULER));
    }

    public final ExecutingFuture toFuture() {
        return this.future;
    }
}
