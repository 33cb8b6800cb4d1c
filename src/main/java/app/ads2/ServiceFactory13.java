/*
 * Supplier that builds a new AdService on each get. It pulls the context, executor, client info,
 * request handler, event dispatcher and listener from their providers and adds a fresh
 * AdRequestBuilder.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory13 implements Supplier {

    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<ClientInfo> rsProvider;
    public final Provider3<RequestHandler<LoadedAd, AdError>> requestProvider;
    public final Provider3<EventDispatcher> configProvider;
    public final Provider3<ServiceListener> listenerProvider;

    /**
     * builderProvider is accepted but not stored; get creates its own AdRequestBuilder instead.
     */
    public ServiceFactory13(Provider3<Context> contextProvider, Provider3<Executor> executorProvider,
        Provider3<ClientInfo> rsProvider, Provider3<RequestHandler<LoadedAd, AdError>> requestProvider,
        Provider3<EventDispatcher> configProvider, Provider3<AdRequestBuilder> builderProvider,
        Provider3<ServiceListener> listenerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.rsProvider = rsProvider;
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Executor executor = executorProvider.get();
        ClientInfo rs = rsProvider.get();
        // requestProvider must be a RewardedAdProvider because its get is called through this
        // cast; any other Provider3 throws ClassCastException.
        RequestHandler<LoadedAd, AdError> request = ((RewardedAdProvider) requestProvider).get();
        EventDispatcher config = configProvider.get();
        // Each call makes a new builder, so no two services share one AdRequestBuilder.
        return new AdService(context, executor, rs, request, config, new AdRequestBuilder(),
            listenerProvider.get());
    }
}
