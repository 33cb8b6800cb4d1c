package app.ads2;

import java.util.concurrent.Executor;
import app.parse.FunctionArgs;

public final class ExecutorProvider6
implements Supplier {
    public final Provider2<SchedulerHolder> schedulerProvider;

    public ExecutorProvider6(Provider2<Executor> executorProvider, Provider2<SchedulerHolder> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        SchedulerHolder scheduler = ((SchedulerHolderSupplier)this.schedulerProvider).get();
        return new ExecutorScheduler(executor, scheduler);
    }
}
