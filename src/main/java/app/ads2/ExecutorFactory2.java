/*
 * Builds a new CustomTabLauncher on each get from four providers: context, executor, ad request
 * loader and config generator. Each provider is queried at call time, and nothing is cached here.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorFactory2 implements Supplier {

    public final Provider3<Context> contextProvider;

    public final Provider3<Executor> executorProvider;
    public final Provider3<AdRequestLoader> adRequestLoaderProvider;
    public final Provider3<ConfigGenerator> configGeneratorProvider;

    /**
     * The arguments go to the launcher in the order context, executor, loader, generator.
     */
    @Override
    public final Object get() {
        return new CustomTabLauncher(this.contextProvider.get(), this.executorProvider.get(),
                this.adRequestLoaderProvider.get(), this.configGeneratorProvider.get());
    }

    public ExecutorFactory2(Provider3<Context> contextProvider, Provider3<Executor> executorProvider,
            Provider3<AdRequestLoader> adRequestLoaderProvider, Provider3<ConfigGenerator> configGeneratorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.adRequestLoaderProvider = adRequestLoaderProvider;
        this.configGeneratorProvider = configGeneratorProvider;
    }
}
