/*
 * Supplier that builds a new CallbackTask on each get() call. It uses the shared DEFAULT pool, the
 * RequestClient and KeyValidator providers, and a freshly constructed KeyBuilder.
 */
package app.ads2;

import java.util.concurrent.Executor;

import adsapi.Preconditions;

public final class ManagerProvider implements Supplier {
    public final Provider3<RequestClient> gmProvider;

    public final Provider3<KeyValidator> blProvider;

    public ManagerProvider(Provider3<Executor> executorProvider, Provider3<RequestClient> gmProvider, Provider3<KeyValidator> blProvider, Provider3<KeyBuilder> keyBuilderProvider) {
        this.gmProvider = gmProvider;
        this.blProvider = blProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executorService = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(executorService);
        RequestClient govBody = gmProvider.get();
        // blProvider must be a ProviderFactory because it is cast before get is called; any other
        // Provider3 type throws ClassCastException.
        KeyValidator validationRules = ((ProviderFactory) blProvider).get();
        KeyBuilder keyBuilder = new KeyBuilder();

        return new CallbackTask(executorService, govBody, validationRules, keyBuilder);
    }
}
