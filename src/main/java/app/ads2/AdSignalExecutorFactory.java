/*
 * Supplies the module's lifecycle listener together with an executor. Whoever collects these pairs
 * can then run the listener's callbacks on that executor rather than on the calling thread.
 */
package app.ads2;

import java.util.concurrent.Executor;

/** The module's lifecycle listener paired with the given executor (ServiceGraph names it LifecycleListenerFactory). */
public final class AdSignalExecutorFactory implements Supplier<TaskWithExecutor<LifecycleListener>> {
    public final Builder module;
    public final Provider3<Executor> executorProvider;

    public AdSignalExecutorFactory(Builder module, Provider3<Executor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    @Override
    public final TaskWithExecutor<LifecycleListener> get() {
        // Each get builds a new ModuleAdListener over the same module. It reads the executor from
        // its provider at call time, so every pair carries whatever executor the provider gives
        // then.
        return new TaskWithExecutor<>(new ModuleAdListener(this.module), this.executorProvider.get());
    }
}
