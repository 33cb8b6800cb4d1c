package app.ads2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.parse.FunctionArgs;

/**
 * One task of the ad loading task graph (made by TaskFactory2): named by its stage, started once
 * its start future is done, with its value in future. build() hands out the task and reports its
 * start and its end to the graph's stage listeners (TaskRunnable, ResultHandler2).
 */
public final class ControllerHolder<O> {
    public final TaskFactory2 controller;
    public final Object name;
    public final ExecutingFuture<?> start;
    public final List<ExecutingFuture<?>> dependencies;
    public final ExecutingFuture<O> future;

    public ControllerHolder(TaskFactory2 controller, Object name, ExecutingFuture<?> start,
            List<ExecutingFuture<?>> dependencies, ExecutingFuture<O> future) {
        this.controller = controller;
        this.name = name;
        this.start = start;
        this.dependencies = dependencies;
        this.future = future;
    }

    /** The same task, its value passed on through function on executor. */
    public final <T> ControllerHolder<T> transform(AsyncFunction<? super O, ? extends T> function, Executor executor) {
        return new ControllerHolder<T>(this.controller, this.name, this.start, this.dependencies,
                FunctionArgs.callAsync(this.future, function, executor));
    }

    /** The same step, its value then taken from next once this step's value is in. */
    public final <T> ControllerHolder<T> listen(final ExecutingFuture<T> next) {
        return transform((AsyncFunction<O, T>) value -> next, ThreadPools.DIRECT);
    }

    /** The same value, passed on from the given executor. */
    public final ControllerHolder<O> then(Executor executor) {
        return transform((AsyncFunction<O, O>) AdsApi::immediateFuture, executor);
    }

    /** The same value, or a failure once the timeout passes first. */
    public final ControllerHolder<O> withTimeout(long timeout, TimeUnit unit) {
        return new ControllerHolder<O>(this.controller, this.name, this.start, this.dependencies,
                TimeoutFuture.withTimeout(this.future, timeout, unit, ThreadPools.SCHEDULER));
    }

    public final RenderResult<Object, O> build() {
        RenderResult<Object, O> task = new RenderResult<>(this.name, String.valueOf(this.name), this.future);
        this.start.execute(new TaskRunnable(this, task), ThreadPools.DIRECT);
        task.execute(new FutureCallbackRunner<>(task, new ResultHandler2(this, task)), ThreadPools.DIRECT);
        return task;
    }

    public final RenderResult<Object, O> toFuture() {
        return build();
    }
}
