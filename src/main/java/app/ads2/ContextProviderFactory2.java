/*
 * Supplier that builds a new AdapterLoader on each get. It takes the context, executor and
 * ClientInfo from its three providers, and it asks them at call time, not at construction.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextProviderFactory2 implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<ClientInfo> settingsProvider;

    public ContextProviderFactory2(Provider3<Context> contextProvider, Provider3<Executor> executorProvider, Provider3<ClientInfo> settingsProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The providers are asked in this order: context, then executor, then settings.
        Context context = this.contextProvider.get();
        return new AdapterLoader(context, this.executorProvider.get(), this.settingsProvider.get());
    }
}
