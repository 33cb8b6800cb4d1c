/*
 * Builds a new AsyncAdCreator on each call, reading the client info, context, executor and loader
 * factory from their providers at that moment, so each creator uses whatever those providers
 * return then.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class WorkerFactory implements Supplier {
    private final Provider3<ClientInfo> workerSourceProvider;
    private final Provider3<Context> contextProvider;
    private final Provider3<Executor> executorProvider;
    private final Provider3<AdLoaderFactory2> configProvider;

    public WorkerFactory(Provider3<ClientInfo> workerSourceProvider, Provider3<Context> contextProvider,
                         Provider3<Executor> executorProvider, Provider3<AdLoaderFactory2> configProvider) {
        this.workerSourceProvider = workerSourceProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AsyncAdCreator get() {
        // Nothing is cached between calls, so two get calls give two separate creators.
        ClientInfo workerSource = workerSourceProvider.get();
        Context context = contextProvider.get();
        Executor executor = executorProvider.get();
        AdLoaderFactory2 config = configProvider.get();
        return (new AsyncAdCreator(workerSource, context, executor, config));
    }
}
