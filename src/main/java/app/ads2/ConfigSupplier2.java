package app.ads2;

import android.content.Context;

import common.Preconditions;

public final class ConfigSupplier2 implements Supplier {
    public final Provider3<Context> contextProvider;

    public ConfigSupplier2(Provider3<ListenableExecutorService> executorProvider, Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(executor);
        Context context = ((ContextProvider5)this.contextProvider).getContext();
        return new AppContextProvider(executor, context);
    }
}
