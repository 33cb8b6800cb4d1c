package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the ad's active view tracker, as a listener, with the given executor; the module is not read. */
public final class ActiveViewEventListenerFactory implements Supplier {
    public final Provider3<JobScheduler> trackerProvider;
    public final Provider3<Executor> executorProvider;

    public ActiveViewEventListenerFactory(Builder module, Provider3<JobScheduler> trackerProvider, Provider3<Executor> executorProvider) {
        this.trackerProvider = trackerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        JobScheduler tracker = trackerProvider.get();
        Executor executor = executorProvider.get();
        return new TaskWithExecutor<>(tracker, executor);
    }
}
