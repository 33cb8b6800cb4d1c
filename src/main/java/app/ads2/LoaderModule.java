/*
 * Each get reads all six providers once and passes their values straight to the
 * InterstitialAdLoader constructor; get returns a plain Object, so the caller must cast it.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Makes a request's InterstitialAdLoader from the graph's providers (context, executor, client
 * info, app-event bridge, event dispatcher) and a request builder from the builder provider; a new
 * loader on each get.
 */
public final class LoaderModule implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<ClientInfo> clientInfoProvider;
    public final Provider3<AppEventBridge> bridgeProvider;
    public final Provider3<EventDispatcher> dispatcherProvider;
    public final Provider3<AdRequestBuilder> requestBuilderProvider;

    /**
     * The constructor only stores the providers and reads none of them, so a provider that cannot
     * supply a value yet causes no failure until get is called.
     */
    public LoaderModule(Provider3<Context> contextProvider, Provider3<Executor> executorProvider,
            Provider3<ClientInfo> clientInfoProvider, Provider3<AppEventBridge> bridgeProvider,
            Provider3<EventDispatcher> dispatcherProvider, Provider3<AdRequestBuilder> requestBuilderProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.bridgeProvider = bridgeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.requestBuilderProvider = requestBuilderProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the InterstitialAdLoader constructor. Java evaluates
        // arguments from left to right, so the providers are called in that order, and any side
        // effect of one happens before the next is called.
        return new InterstitialAdLoader(this.contextProvider.get(), this.executorProvider.get(),
                this.clientInfoProvider.get(), this.bridgeProvider.get(), this.dispatcherProvider.get(),
                this.requestBuilderProvider.get());
    }
}
