/*
 * Factory that builds a ContextualFactory from the default thread pool and a context taken from
 * the context provider.
 */
package app.ads2;

import android.content.Context;

import ads.util.Preconditions;

public final class ContextProviderFactory3 implements Supplier {
    public final Provider2<Context> contextProvider;
    
    public ContextProviderFactory3(Provider2<ListenableExecutorService> executorProvider, Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Preconditions.requireNonNull(executor);
        // The provider is cast to ContextProvider3, so any other Provider2 type makes get throw
        // ClassCastException.
        Context context = ((ContextProvider3)this.contextProvider).getContext();
        return new ContextualFactory(executor, context);
    }
}
