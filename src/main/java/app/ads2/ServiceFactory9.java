/*
 * Supplier that builds a new ServiceImpl on each get call from the shared default thread pool, a
 * context and the ad config.
 */
package app.ads2;

import android.content.Context;

import app.ads2.Preconditions;

public final class ServiceFactory9 implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdConfig2> settingsProvider;

    public ServiceFactory9(Provider3<ListenableExecutorService> executorProvider, Provider3<Context> contextProvider, Provider3<AdConfig2> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService listenableExecutorService = ThreadPools.DEFAULT;
        Preconditions.checkNotNull(listenableExecutorService);
        // Both providers are cast to concrete classes, so any other provider type makes get throw
        // ClassCastException.
        Context context = ((ContextProvider3) this.contextProvider).getContext();
        AdConfig2 adConfig2 = ((AdConfigProvider) this.settingsProvider).get();
        return new ServiceImpl(listenableExecutorService, context, adConfig2);
    }
}
