/*
 * Adapts a Callable into a RunningTask whose outcome is pushed into a TaskFuture: call runs the
 * callable, and setResult hands its value or exception to that future, which also answers isDone.
 */
package app.ads2;

import java.util.concurrent.Callable;

public final class CallableTask extends RunningTask {
    public final TaskFuture future;
    public final Callable callable;
    
    @Override
    public final void setResult(Object obj,Throwable t) {
        // A null Throwable means success, so obj becomes the future's value; otherwise the future
        // fails with t.
        if (t == null) 
            future.set((Object)obj);
        else future.setException(t);
    }
    
    public CallableTask(TaskFuture lousyFut, Callable call) {
        super();
        future = lousyFut;
        // Throwing null raises a NullPointerException, so a null callable is rejected at
        // construction.
        if (call == null)
            throw null;
        else this.callable = call;
    }
    
    @Override
    public final boolean isDone() {
        return future.isDone();
    }
    
    @Override
    public final String pendingToString() {
        return callable.toString();
    }
    
    @Override
    public final Object call() throws Exception {
        return callable.call();
    }
}
