/*
 * Supplier that wraps the shared default thread pool in a new ExecutorWrapper on each get call.
 */
package app.ads2;

import app.parse.AppLogs;
import java.util.concurrent.Executor;

public final class ExecutorProvider7 implements Supplier {
    public ExecutorProvider7(Provider3<Executor> factory) {
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        AppLogs.FunctionArgs.checkNotNull(executor);
        return new ExecutorWrapper(executor);
    }
}
