/*
 * Supplies a ConfigProvider2 made from a new ConfigSettings, plus the executor and context read
 * from their providers.
 */
package app.ads2;

import android.content.Context;

/** Builds the cache-state signal source (ConfigProvider2) from new config settings, the executor and the context. */
public final class ConfigProviderFactory implements Supplier<ConfigProvider2> {
    public final Go2Factory module;
    public final Provider3<ListenableExecutorService> executorProvider;
    public final Provider3<Context> contextProvider;

    public ConfigProviderFactory(Go2Factory module, Provider3<ListenableExecutorService> executorProvider,
            Provider3<Context> contextProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final ConfigProvider2 get() {
        // Each get builds a fresh ConfigProvider2 and ConfigSettings and asks both providers
        // again, so no instance is shared between calls.
        return new ConfigProvider2(new ConfigSettings(), this.executorProvider.get(), this.contextProvider.get());
    }
}
