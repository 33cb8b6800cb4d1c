package app.ads2;

import android.content.Context;

import java.util.Set;

/**
 * Builds a new ContextSetProvider on every get(). Nothing is cached, so each call pulls fresh
 * values from all three providers.
 */
public final class AdRequestFactory implements Supplier {
    public final Provider<ListenableExecutorService> executorProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Set<String>> setProvider;

    @Override
    public final Object get() {
        ListenableExecutorService executorService = executorProvider.get();
        // contextProvider must be a ContextProvider5. Any other Provider throws ClassCastException
        // here.
        Context context = ((ContextProvider5) contextProvider).getContext();
        Set<String> set = setProvider.get();
        return new ContextSetProvider(executorService, context, set);
    }

    public AdRequestFactory(Provider<ListenableExecutorService> executorProvider, Provider<Context> contextProvider,
            Provider<Set<String>> setProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
    }
}
