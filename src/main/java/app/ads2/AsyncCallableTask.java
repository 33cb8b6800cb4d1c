/*
 * Runs an async supplier as a task and links the future it returns to a target TaskFuture. call
 * obtains the supplier's future and rejects null with a message. setResult then either makes the
 * target follow that future or fails the target with the error. isDone and pendingToString
 * delegate to the target and the supplier.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class AsyncCallableTask extends RunningTask {
    public final TaskFuture future;
    public final AsyncSupplier callable;

    public AsyncCallableTask(TaskFuture taskFuture, AsyncSupplier asyncCallable) {
        this.future = taskFuture;
        // A null supplier is rejected at construction with a NullPointerException.
        if (asyncCallable != null) {
            this.callable = asyncCallable;
        } else {
            throw null;
        }
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public final void setResult(Object result, Throwable error) {
        // The cast holds because call only returns an ExecutingFuture. On error the result is not
        // used.
        ExecutingFuture resultFuture = (ExecutingFuture) result;
        if (error == null) {
            this.future.setFuture(resultFuture);
        } else
            this.future.setException(error);
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final Object call() throws Exception {
        ExecutingFuture result = callable.get();
        FunctionArgs.checkNotNull(result,
                "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                this.callable);
        return result;
    }
}
