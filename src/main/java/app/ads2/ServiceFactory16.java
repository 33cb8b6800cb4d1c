/*
 * Builds a new AdsInitializer2 on each get, resolving every dependency from its providers at that
 * moment. Several providers are cast to concrete provider classes, so get throws
 * ClassCastException if it is wired with different implementations.
 */
package app.ads2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory16 implements Supplier {
    public final Provider3<Executor> executorProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<WeakReference<Context>> contextRefProvider;
    public final Provider3<ConfigSettings> settingsProvider;
    public final Provider3<ScheduledExecutorService> schedulerProvider;
    public final Provider3<StartupTaskRunner> storeProvider;
    public final Provider3<AdConfig2> adConfigProvider;
    public final Provider3<ListenerBroadcaster> listenerProvider;

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        Context context = ((ContextProvider5) this.contextProvider).get();
        // The weak context reference is read straight from the provider's holder rather than
        // through get. It and the default executor are null-checked before anything is
        // constructed.
        WeakReference<Context> contextRef = ((WeakContextProvider) this.contextRefProvider).holder.contextRef;
        AdsApi.Preconditions.checkNotNull(contextRef);
        ListenableExecutorService mainExecutor = ThreadPools.DEFAULT;
        AdsApi.Preconditions.checkNotNull(mainExecutor);
        ConfigSettings configSettings = this.settingsProvider.get();
        ScheduledExecutorService scheduledExecutor = this.schedulerProvider.get();
        StartupTaskRunner adStore = this.storeProvider.get();
        AdConfig2 adConfig = ((AdConfigProvider) this.adConfigProvider).get();
        // The listener set comes from the provider nested inside listenerProvider. Wrapping it in
        // a new ListenerBroadcaster means each call gets a fresh broadcaster over the current set.
        Set setOfListeners = ((SetMergingProvider) ((ListenerSetProvider) this.listenerProvider).provider).get();
        ListenerBroadcaster listenerBroadcaster = new ListenerBroadcaster(setOfListeners);
        return new app.ads2.AdsInitializer2(executor, context, contextRef, mainExecutor,
                configSettings, scheduledExecutor, adStore, adConfig, listenerBroadcaster);
    }

    /**
     * Providers are only stored here and nothing is resolved until get.
     */
    public ServiceFactory16(Provider3<Executor> executorProvider, Provider3<Context> contextProvider,
            Provider3<WeakReference<Context>> contextRefProvider, Provider3<Executor> executorProvider2,
            Provider3<ConfigSettings> settingsProvider, Provider3<ScheduledExecutorService> schedulerProvider,
            Provider3<StartupTaskRunner> storeProvider, Provider3<AdConfig2> adConfigProvider,
            Provider3<ListenerBroadcaster> listenerProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.contextRefProvider = contextRefProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeProvider = storeProvider;
        this.adConfigProvider = adConfigProvider;
        this.listenerProvider = listenerProvider;
    }
}
