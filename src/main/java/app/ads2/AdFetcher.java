package app.ads2;

import android.content.Context;

import ads.signals.AdClickHandler;

/** Makes the ad's AdClickHandler over the context and the ad's JsBridge; the module is ignored (ServiceGraph names it VideoControllerFactory). */
public final class AdFetcher implements Provider2<AdClickHandler> {
    public final Provider3<Context> contextProvider;
    public final Provider3<JsBridge> bridgeProvider;

    public AdFetcher(EmptyHolder2 module, Provider3<Context> contextProvider, Provider3<JsBridge> bridgeProvider) {
        this.contextProvider = contextProvider;
        this.bridgeProvider = bridgeProvider;
    }

    @Override
    public final AdClickHandler get() {
        return new AdClickHandler(this.contextProvider.get(), this.bridgeProvider.get());
    }
}
