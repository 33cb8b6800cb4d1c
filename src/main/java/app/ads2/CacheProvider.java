package app.ads2;

import android.content.Context;

import app.parse.Clock;

public final class CacheProvider implements Supplier {
    public final Provider3<Context> contextProvider;

    /**
     * Holds only the clock it was given; the reference is final.
     */
    public final Clock clock;

    public CacheProvider(Provider3<Context> contextProvider, Provider3<ListenableExecutorService> executorProvider) {
        this.contextProvider = contextProvider;
        this.clock = null;
    }

    public CacheProvider(Clock clock)
    {
        this.contextProvider = null;
        this.clock = clock;
    }

    @Override
    public final Object get() {
        // contextProvider must be an AppContextProvider; the executor is always
        // ThreadPools.DEFAULT.
        Context context = ((ContextProvider3) contextProvider).getContext();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        AdsApi.Preconditions.checkNotNull(executor);

        return new CacheImpl(context, executor);
    }
}
