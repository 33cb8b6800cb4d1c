/*
 * Builds a new ContextSetProvider on every get call. The executor service, context and string set
 * are read from three injected providers at that moment, so whether instances are shared between
 * calls depends only on those providers.
 */
package app.ads2;

import android.content.Context;

import java.util.Set;

public final class AdRequestFactory implements Supplier {
    public final Provider3<ListenableExecutorService> executorProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<Set<String>> setProvider;

    @Override
    public final Object get() {
        // Providers are queried in a fixed order (executor, context, set) each time get runs.
        ListenableExecutorService executorService = executorProvider.get();
        // contextProvider must be a ContextProvider5. Any other Provider throws ClassCastException
        // here.
        Context context = ((ContextProvider5) contextProvider).getContext();
        Set<String> set = setProvider.get();
        return new ContextSetProvider(executorService, context, set);
    }

    public AdRequestFactory(Provider3<ListenableExecutorService> executorProvider, Provider3<Context> contextProvider,
            Provider3<Set<String>> setProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
    }
}
