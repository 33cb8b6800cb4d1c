/*
 * Immutable pair of a value and an Executor, both fixed at construction.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class TaskWithExecutor<T> {
    public final Executor executor;
    public final T value;

    public TaskWithExecutor(T t, Executor executor) {
        this.value = t;
        this.executor = executor;
    }
}
