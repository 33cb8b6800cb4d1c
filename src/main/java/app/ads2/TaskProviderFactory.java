package app.ads2;

import android.content.Context;

/** Builds the JSON signal source (TaskProvider) from the context, the package name and the executor; a new one on each get. */
public final class TaskProviderFactory implements Supplier<TaskProvider> {
    public final Provider3<?> module;
    public final Provider3<Context> contextProvider;
    public final Provider3<String> nameProvider;
    public final Provider3<ListenableExecutorService> executorProvider;

    public TaskProviderFactory(Provider3<?> module, Provider3<Context> contextProvider,
            Provider3<String> nameProvider, Provider3<ListenableExecutorService> executorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final TaskProvider get() {
        return new TaskProvider(this.contextProvider.get(), this.nameProvider.get(), this.executorProvider.get());
    }
}
