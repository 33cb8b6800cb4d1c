/*
 * Assembles the renderer-side adapter from client info, a context, an id string, a renderer
 * factory and an event relay, each drawn from its own provider.
 */
package app.ads2;

import android.content.Context;

/** Builds a new SecondaryAdapter on every get, from its providers at that moment (ComponentFactory3's counterpart). */
public final class SecondaryAdapterFactory implements Supplier {
    public final Provider3<ClientInfo> clientInfoProvider;
    public final Provider3<Context> contextProvider;
    /**
     * Gives the adapter's id.
     */
    public final Provider3<String> stringProvider;
    public final Provider3<AdapterRendererFactory> rendererProvider;
    public final Provider3<AdEventRelay> relayProvider;

    public SecondaryAdapterFactory(Provider3<ClientInfo> clientInfoProvider, Provider3<Context> contextProvider, Provider3<String> stringProvider, Provider3<AdapterRendererFactory> rendererProvider, Provider3<AdEventRelay> relayProvider) {
        this.clientInfoProvider = clientInfoProvider;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.rendererProvider = rendererProvider;
        this.relayProvider = relayProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in the order the SecondaryAdapter constructor takes them. If a
        // provider throws, the build stops and no adapter is returned.
        return new SecondaryAdapter(this.clientInfoProvider.get(), this.contextProvider.get(), this.stringProvider.get(), this.rendererProvider.get(), this.relayProvider.get());
    }
}
