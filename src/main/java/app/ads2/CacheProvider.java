package app.ads2;

import android.content.Context;

public final class CacheProvider implements Supplier {
    public final Provider3<Context> contextProvider;

    public CacheProvider(Provider3<Context> contextProvider, Provider3<ExecutorType> executorProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be an AppContextProvider; the executor is always
        // ThreadPools.DEFAULT.
        Context context = ((AppContextProvider) contextProvider).getContext();
        ExecutorType executor = ThreadPools.DEFAULT;
        AdsApi.Preconditions.checkNotNull(executor);

        return new CacheImpl(context, executor);
    }
}
