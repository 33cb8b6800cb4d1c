package ads.internal;

import android.content.Context;

import adcore.AdConfig;
import adcore.AdConfigSupplier;
import app.ads2.ClientInfo;
import app.ads2.ContextProvider3;
import app.ads2.GestureDetectorHolder;
import app.ads2.JsMessenger;
import app.ads2.ListenableExecutorService;
import app.ads2.PrefetchPool;
import adcore.Provider;
import app.ads2.Supplier;
import app.ads2.ThreadPools;
import util.AppLogs;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new AdRequestManager on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class ServiceFactory implements Supplier
{
    public final Provider<ClientInfo> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<GestureDetectorHolder> requestProvider;
    public final Provider<AdConfig> signalsProvider;
    public final Provider<PrefetchPool<JsMessenger>> eventsProvider;
    public final Provider<ScheduledExecutorService> executorProvider;

    public ServiceFactory(Provider<ClientInfo> configProvider,
                          Provider<Context> contextProvider,
                          Provider<GestureDetectorHolder> requestProvider,
                          Provider<AdConfig> signalsProvider,
                          Provider<PrefetchPool<JsMessenger>> eventsProvider,
                          final Provider<ListenableExecutorService> listenableExecutorProvider,
                          Provider<ScheduledExecutorService> executorProvider)
    {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
        this.signalsProvider = signalsProvider;
        this.eventsProvider = eventsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get()
    {
        ClientInfo config = configProvider.get();
        // contextProvider must be a ContextProvider3 and signalsProvider an AdConfigSupplier; any
        // other Provider implementation throws ClassCastException here.
        Context context = ((ContextProvider3) contextProvider).getContext();
        GestureDetectorHolder request = requestProvider.get();
        AdConfig signals = ((AdConfigSupplier) signalsProvider).getConfig();
        PrefetchPool<JsMessenger> events = eventsProvider.get();
        // The listenable executor always comes from ThreadPools.DEFAULT, whatever
        // listenableExecutorProvider would supply.
        ListenableExecutorService listenableExecutor = ThreadPools.DEFAULT;
        AppLogs.checkNotNull(listenableExecutor);
        ScheduledExecutorService executor = executorProvider.get();
        return new AdRequestManager(
                config,
                context,
                request,
                signals,
                events,
                listenableExecutor,
                executor);
    }
}
