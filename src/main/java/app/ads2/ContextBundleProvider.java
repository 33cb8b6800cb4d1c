/*
 * Supplier that assembles a RewardedAdLoader. Each get reads one value from each stored provider,
 * adds the shared ThreadPools.DEFAULT executor and a new NoopListener, and passes everything to
 * the loader's constructor. Nothing is kept here between calls, so every get builds a separate
 * loader.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.parse.FunctionArgs;

public final class ContextBundleProvider implements Supplier {
    public final Provider3<ConfigPair> session;
    public final Provider3<ResponseConverter> timeouts;
    public final Provider3<Context> context;
    public final Provider3<AdResponse> request;
    public final Provider3<RequestListener> channel;
    public final Provider3<GestureDetectorHolder> bridge;

    public final Provider3<AdIdClient> listener;

    public final Provider3<ScheduledExecutorService> executor;
    public final Provider3<View> view;

    @Override
    public final Object get() {
        // The context provider must be a ContextProvider3 and the request provider an
        // AdResponseProvider; any other implementation makes get throw ClassCastException.
        Context context = ((ContextProvider3) this.context).getContext();

        ListenableExecutorService defaultExecutor = ThreadPools.DEFAULT;
        // Checks the default pool for null before any provider is read.
        FunctionArgs.checkNotNull(defaultExecutor);
        ScheduledExecutorService scheduledExecutorService = this.executor.get();

        ConfigPair gmsgEvent = session.get();

        AdResponse adResponse = ((AdResponseProvider) request).get();
        ResponseConverter converter = timeouts.get();
        RequestListener channelHolder = channel.get();

        View view = this.view.get();
        GestureDetectorHolder gestureDetector = this.bridge.get();

        AdIdClient adIdClient = this.listener.get();

        NoopListener noopListener = new NoopListener();

        // Argument order must match the RewardedAdLoader constructor: context, default executor,
        // scheduled executor, config pair, response, converter, request listener, view, gesture
        // holder, ad id client, then the no-op listener.
        return new RewardedAdLoader(context, defaultExecutor, scheduledExecutorService, gmsgEvent, adResponse, converter, channelHolder, view, gestureDetector, adIdClient, noopListener);
    }


    /**
     * Parameters arrive in the order context, executor, scheduled executor, session, request,
     * timeouts, channel, view, gesture detector, ad id client, no-op listener; the field bridge
     * holds the gesture detector provider and listener holds the ad id client provider.
     */
    public ContextBundleProvider(Provider3<Context> context, Provider3<Executor> executorProvider, Provider3<ScheduledExecutorService> executorServiceProvider, Provider3<ConfigPair> session, Provider3<AdResponse> request, Provider3<ResponseConverter> timeouts,
                          Provider3<RequestListener> channel, Provider3<View> view, Provider3<GestureDetectorHolder> gestureDetectorProvider, Provider3<AdIdClient> adIdClientProvider, Provider3<NoopListener> noopListenerProvider) {
        this.context = context;

        this.executor = executorServiceProvider;

        this.session = session;

        this.request = request;
        this.timeouts = timeouts;
        this.channel = channel;

        this.view = view;
        this.bridge = gestureDetectorProvider;
        this.listener = adIdClientProvider;
    }
}
