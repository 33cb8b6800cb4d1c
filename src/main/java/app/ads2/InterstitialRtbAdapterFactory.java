package app.ads2;

import android.content.Context;

/** Makes the interstitial RTB adapter over the context and the request loader it is given. */
public final class InterstitialRtbAdapterFactory implements Supplier<InterstitialRtbAdapter> {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdRequestLoader> loaderProvider;

    public InterstitialRtbAdapterFactory(Provider3<Context> contextProvider, Provider3<AdRequestLoader> loaderProvider) {
        this.contextProvider = contextProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final InterstitialRtbAdapter get() {
        return new InterstitialRtbAdapter(this.contextProvider.get(), this.loaderProvider.get());
    }
}
