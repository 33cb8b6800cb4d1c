/*
 * Assembles an AdClient on demand from six injected providers plus one fixed clock. Each get asks
 * every provider once, so whether two clients share a context, executor or config depends on those
 * providers' own scoping. The clock is not behind a provider, so every client from one factory
 * shares the same clock instance.
 */
package app.ads2;

import android.content.Context;
import app.parse.Clock;

import java.util.concurrent.Executor;

/** Makes the request's AdClient from the component's providers and clock, a new one on each get. */
public final class AdClientFactory implements Provider3<AdClient> {
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<AdLayoutParams> configProvider;
    public final Provider3<ClientInfo> clientInfoProvider;
    public final Provider3<AppEventBridge> eventBridgeProvider;
    public final Provider3<InterstitialProperties> propertiesProvider;
    /**
     * Held directly rather than as a provider, so it is the one clock passed to every client this
     * factory makes.
     */
    public final Clock clock;

    public AdClientFactory(Provider3<Context> contextProvider, Provider3<Executor> executorProvider, Provider3<AdLayoutParams> configProvider, Provider3<ClientInfo> clientInfoProvider,
            Provider3<AppEventBridge> eventBridgeProvider, Provider3<InterstitialProperties> propertiesProvider, Clock clock) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.eventBridgeProvider = eventBridgeProvider;
        this.propertiesProvider = propertiesProvider;
        this.clock = clock;
    }

    @Override
    public final AdClient get() {
        // Arguments are evaluated left to right, so the providers are queried in constructor
        // order, context first and properties last; a provider that throws stops the build before
        // the later ones run.
        return new AdClient(this.contextProvider.get(), this.executorProvider.get(), this.configProvider.get(), this.clientInfoProvider.get(),
                this.eventBridgeProvider.get(), this.propertiesProvider.get(), this.clock);
    }
}
