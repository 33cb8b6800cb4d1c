/*
 * Builds a new AdRequestManager on each get() call from seven dependencies. Client info, the
 * gesture holder, the prefetch pool and the scheduled executor come from their providers' get().
 * The context and the ad config are read through provider-specific getters. Every provider is
 * asked again on each call, so each manager gets whatever the providers return at that moment.
 */
package ads.internal;

import android.content.Context;

import app.ads2.AdConfig2;
import app.ads2.AdConfigProvider;
import app.ads2.ClientInfo;
import app.ads2.ContextProvider3;
import app.ads2.GestureDetectorHolder;
import app.ads2.JsMessenger;
import app.ads2.ListenableExecutorService;
import app.ads2.PrefetchPool;
import app.ads2.Provider3;
import app.ads2.Supplier;
import app.ads2.ThreadPools;
import util.AppLogs;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Supplier
{
    /**
     * Providers are stored rather than values, so nothing is resolved until get() runs.
     */
    public final Provider3<ClientInfo> configProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<GestureDetectorHolder> requestProvider;
    public final Provider3<AdConfig2> signalsProvider;
    public final Provider3<PrefetchPool<JsMessenger>> eventsProvider;
    public final Provider3<ScheduledExecutorService> executorProvider;

    public ServiceFactory(Provider3<ClientInfo> configProvider,
                          Provider3<Context> contextProvider,
                          Provider3<GestureDetectorHolder> requestProvider,
                          Provider3<AdConfig2> signalsProvider,
                          Provider3<PrefetchPool<JsMessenger>> eventsProvider,
                          final Provider3<ListenableExecutorService> listenableExecutorProvider,
                          Provider3<ScheduledExecutorService> executorProvider)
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
        // contextProvider must be a ContextProvider3 and signalsProvider an AdConfigProvider; any
        // other Provider implementation throws ClassCastException here.
        Context context = ((ContextProvider3) contextProvider).getContext();
        GestureDetectorHolder request = requestProvider.get();
        AdConfig2 signals = ((AdConfigProvider) signalsProvider).getAdConfig();
        PrefetchPool<JsMessenger> events = eventsProvider.get();
        // The listenable executor is the static ThreadPools.DEFAULT, checked non-null before the
        // manager is built.
        ListenableExecutorService listenableExecutor = ThreadPools.DEFAULT;
        AppLogs.checkNotNull(listenableExecutor);
        ScheduledExecutorService executor = executorProvider.get();
        // Arguments are positional and must follow the AdRequestManager constructor order: client
        // info, context, gesture holder, ad config, prefetch pool, listenable executor, scheduled
        // executor.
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
