/*
 * Builds a new AdServiceHolder on each get call. It takes the context, executor, client info,
 * request handler and event relay from their providers, and constructs a fresh AdRequestBuilder
 * here, so no two holders share a builder.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory6 implements Supplier {
    public final Provider3<ClientInfo> clockProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<RequestHandler<RequestData, ResponseData>> configProvider;
    public final Provider3<AdEventRelay> storageProvider;

    public ServiceFactory6(Provider3<Context> provider, Provider3<Executor> provider2, Provider3<ClientInfo> provider3, Provider3<RequestHandler<RequestData, ResponseData>> provider4, Provider3<AdEventRelay> provider5, Provider3<AdRequestBuilder> provider6) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
        this.clockProvider = provider3;
        this.configProvider = provider4;
        this.storageProvider = provider5;
    }

    @Override
    public final Object get() {
        // The providers are called in this order on every get; whether they hand back shared or
        // new instances depends on each provider.
        Context context = contextProvider.get();
        Executor executor = executorProvider.get();
        ClientInfo clock = clockProvider.get();
        RequestHandler<RequestData, ResponseData> pipeline = configProvider.get();
        AdEventRelay relay = storageProvider.get();
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        return new AdServiceHolder(context, executor, clock, pipeline, relay, requestBuilder);
    }
}
