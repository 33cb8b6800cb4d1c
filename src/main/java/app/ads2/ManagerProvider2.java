package app.ads2;

import java.util.concurrent.Executor;
import app.parse.FunctionArgs;

public final class ManagerProvider2
implements Supplier {
    public final Provider2<ManagerHolder> managerProvider;

    public ManagerProvider2(Provider2<Executor> executorProvider, Provider2<ManagerHolder> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        ManagerHolder manager = this.managerProvider.get();
        return new CacheExecutor(executor, manager);
    }
}
