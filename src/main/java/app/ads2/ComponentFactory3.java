/*
 * Supplier that, on each get call, reads one value from each of its six providers and builds a new
 * ComponentImpl from them, so no instance is shared between calls. The providers are always read
 * in the same order: client info, context, string, service holder, event relay, then config.
 */
package app.ads2;

import android.content.Context;

public final class ComponentFactory3 implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdConfig2> configProvider;
    public final Provider3<AdServiceHolder> helperProvider;
    public final Provider3<AdEventRelay> relayProvider;
    public final Provider3<ClientInfo> clientInfoProvider;
    public final Provider3<String> stringProvider;

    public ComponentFactory3(Provider3<ClientInfo> clientInfoProvider, Provider3<Context> contextProvider, Provider3<String> stringProvider, Provider3<AdServiceHolder> helperProvider, Provider3<AdEventRelay> relayProvider, Provider3<AdConfig2> configProvider) {
        this.clientInfoProvider = clientInfoProvider;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.helperProvider = helperProvider;
        this.relayProvider = relayProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        ClientInfo clientInfo = this.clientInfoProvider.get();
        Context context = this.contextProvider.get();
        String str = this.stringProvider.get();
        AdServiceHolder settings = this.helperProvider.get();
        AdEventRelay eventHub = this.relayProvider.get();
        // The config provider is read through an AdConfigProvider cast, so any other provider
        // class makes get throw ClassCastException.
        AdConfig2 adConfig = ((AdConfigProvider) this.configProvider).get();
        return new ComponentImpl(clientInfo, context, str, settings, eventHub, adConfig);
    }
}
