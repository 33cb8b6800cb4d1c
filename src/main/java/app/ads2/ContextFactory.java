package app.ads2;

import android.content.Context;

import common.Preconditions;

public final class ContextFactory implements Supplier {
    public final Provider2<Context> contextProvider;

    @Override // app.ads2.Provider2
    public final Object get() {
        // contextProvider must be a ContextProvider3, or the cast throws.
        Context context = ((ContextProvider3) this.contextProvider).getContext();
        ListenableExecutorService executorService = ThreadPools.DEFAULT;
        // This check fails before the holder is built if the shared DEFAULT pool is null.
        Preconditions.checkNotNull(executorService);
        return new ContextExecutorHolder(context, executorService);
    }

    public ContextFactory(Provider2<Context> provider2, Provider2<ListenableExecutorService> provider22) {
        this.contextProvider = provider2;
    }
}
