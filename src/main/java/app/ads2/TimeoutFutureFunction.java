package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.TimeUnit;

/**
 * A {@link FutureFunction} that passes a non-null event to the consumer and then applies
 * a timeout in milliseconds to the future on the scheduler of the {@link TaskScheduler}.
 */
public final class TimeoutFutureFunction implements FutureFunction {
    public final TaskScheduler sourceHolder;
    public final ResultCallback7 consumer;
    public final ExecutingFuture future;

    public TimeoutFutureFunction(TaskScheduler sourceHolder, ResultCallback7 consumer, ExecutingFuture future) {
        this.sourceHolder = sourceHolder;
        this.consumer = consumer;
        this.future = future;
    }

    @Override
    public final ExecutingFuture apply(Object result) {
        TaskScheduler sourceHolder = this.sourceHolder;
        ResultCallback7 consumer = this.consumer;
        ExecutingFuture future = this.future;

        AdCallbackBase abstractEvent = (AdCallbackBase) result;

        if (sourceHolder == null) {
            throw null;
        }

        if (abstractEvent != null) {
            consumer.onSuccess(abstractEvent);
        }

        long timeoutMillis = FlagsHolder.instance.flags.get(Flags2.loadTimeoutMs).longValue();
        return FunctionArgs.withTimeout(future, timeoutMillis, TimeUnit.MILLISECONDS, sourceHolder.scheduler);
    }
}
