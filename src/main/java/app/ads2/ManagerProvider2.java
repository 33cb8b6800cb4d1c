/*
 * On every get, builds an ImpressionRecorder from the shared default thread pool and a
 * RequestClient taken from the injected provider.
 */
package app.ads2;

import java.util.concurrent.Executor;
import app.parse.FunctionArgs;

public final class ManagerProvider2
implements Supplier {
    public final Provider2<RequestClient> managerProvider;

    public ManagerProvider2(Provider2<Executor> executorProvider, Provider2<RequestClient> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        // checkNotNull fails fast if the static default pool is null.
        FunctionArgs.checkNotNull(executor);
        RequestClient manager = this.managerProvider.get();
        return new ImpressionRecorder(executor, manager);
    }
}
