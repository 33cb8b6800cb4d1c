/*
 * Supplies an ad's JS bridge. Each get call reads the context, the client's version config, the ad
 * response and the ad info from their providers, and builds a new AdJsBridge from them.
 */
package app.ads2;

import android.content.Context;

/** Makes the ad's JS bridge (ServiceGraph names it MediaStateFactory); the media module holds nothing. */
public final class AdRequestHelper implements Supplier<JsBridge> {
    public final ResponseCache module;
    public final Provider3<Context> contextProvider;
    public final Provider3<AdConfig2> adConfigProvider;
    public final Provider3<AdResponse> responseProvider;
    public final Provider3 adInfoProvider;

    public AdRequestHelper(ResponseCache module, Provider3<Context> contextProvider, Provider3<AdConfig2> adConfigProvider, Provider3<AdResponse> responseProvider, Provider3 adInfoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.adConfigProvider = adConfigProvider;
        this.responseProvider = responseProvider;
        this.adInfoProvider = adInfoProvider;
    }

    @Override
    public final JsBridge get() {
        // The providers are read on every call rather than at construction, so each bridge gets
        // the values the providers hold when get runs, and two calls give two separate bridges.
        return new AdJsBridge(this.contextProvider.get(), this.adConfigProvider.get(), this.responseProvider.get(), this.adInfoProvider.get());
    }
}
