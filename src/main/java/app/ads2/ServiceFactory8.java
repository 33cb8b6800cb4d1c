/*
 * Supplier that builds a new AdapterRendererFactory on each get. It takes context, executor,
 * client info, the request handler and the event relay from its providers, and adds a freshly made
 * AdRequestBuilder.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory8 implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<ClientInfo> clientInfoProvider;
    public final Provider3<RequestHandler<LoadedAd, AdError>> requestHandlerProvider;
    public final Provider3<AdEventRelay> eventRelayProvider;

    public ServiceFactory8(Provider3<Context> provider, Provider3<Executor> provider2, Provider3<ClientInfo> provider3, Provider3<RequestHandler<LoadedAd, AdError>> provider4, Provider3<AdEventRelay> provider5, Provider3<AdRequestBuilder> provider6) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
        this.clientInfoProvider = provider3;
        this.requestHandlerProvider = provider4;
        this.eventRelayProvider = provider5;
    }

    @Override
    public final Object get() {
        // The providers are queried in this order on every call, so each factory receives whatever
        // they return at that moment.
        Context context = this.contextProvider.get();
        Executor executor = this.executorProvider.get();
        ClientInfo clientInfo = this.clientInfoProvider.get();
        // The fourth provider must be a RewardedAdProvider, or this cast throws
        // ClassCastException.
        RequestHandler<LoadedAd, AdError> requestHandler = ((RewardedAdProvider) this.requestHandlerProvider).get();
        AdEventRelay adEventRelay = this.eventRelayProvider.get();
        // Each factory gets its own new AdRequestBuilder rather than one obtained from a provider.
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        return new AdapterRendererFactory(context, executor, clientInfo, requestHandler, adEventRelay, adRequestBuilder);
    }
}
