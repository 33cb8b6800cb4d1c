/*
 * Builds a TaskWithExecutor on each get call by pulling a fresh Result from the provider and
 * pairing it with the shared default thread pool.
 */
package app.ads2;

import app.parse.AppLogs;
import java.util.concurrent.Executor;

public final class ResultSupplier implements Supplier {
    public final Provider2<Result> resultProvider;

    @Override
    public final Object get() {
        Result result = this.resultProvider.get();
        AppLogs.FunctionArgs.checkNotNull(ThreadPools.DEFAULT);
        return new TaskWithExecutor<>(result, ThreadPools.DEFAULT);
    }

    public ResultSupplier(Provider2<Result> resultProvider, Provider2<Executor> executorProvider) {
        this.resultProvider = resultProvider;
    }
}
