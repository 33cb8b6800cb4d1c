/*
 * Supplier that builds an AdInfoSupplier from the analytics bridge provider, the default thread
 * pool and a context; each get asks the bridge provider again and creates a new supplier.
 */
package app.ads2;

import android.content.Context;

import ads.util.Preconditions;

public final class MkContextProvider implements Supplier {
    public final Provider2<FirebaseAnalyticsBridge> mkProvider;
    public final Provider2<Context> contextProvider;
    
    public MkContextProvider(Provider2<FirebaseAnalyticsBridge> mkProvider, Provider2<ListenableExecutorService> executorProvider, Provider2<Context> contextProvider) {
        this.mkProvider = mkProvider;
        this.contextProvider = contextProvider;
    }
    
    @Override
    public final Object get() {
        FirebaseAnalyticsBridge analytics = this.mkProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        // The static pool is checked before it is handed on; the context provider must be a
        // ContextProvider3 or the cast throws.
        Preconditions.requireNonNull(executor);
        Context context = ((ContextProvider3)this.contextProvider).getContext();
        return new AdInfoSupplier(analytics, executor, context);
    }
}
