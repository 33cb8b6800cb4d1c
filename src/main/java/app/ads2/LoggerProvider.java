package app.ads2;

import java.util.concurrent.Executor;

/** The page's lifecycle listener paired with the given executor: PageComponent's form of AdSignalExecutorFactory. */
public final class LoggerProvider implements Supplier<TaskWithExecutor<LifecycleListener>> {
    public final ViewAdContext page;
    public final Provider3<Executor> executorProvider;

    public LoggerProvider(ViewAdContext page, Provider3<Executor> executorProvider) {
        this.page = page;
        this.executorProvider = executorProvider;
    }

    @Override
    public final TaskWithExecutor<LifecycleListener> get() {
        return new TaskWithExecutor<>(new ModuleAdListener(this.page), this.executorProvider.get());
    }
}
