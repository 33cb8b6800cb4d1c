/*
 * Builds a new load callback on each get call from five injected providers.
 */
package app.ads2;

import android.content.Context;
import ads.display.AdEventSink;

/**
 * Supplier for {@link LoadCallbackImpl}.
 */
public final class ServiceFactory3 implements Supplier {
    public final Provider3<Context> context;
    public final Provider3<MediaConfig> gmsProvider;
    public final Provider3<AdConfig2> clock;
    public final Provider3<AdEventSink> signalsProvider;
    public final Provider3<AdsInitializer2> configProvider;

    public ServiceFactory3(Provider3<Context> context2, Provider3<MediaConfig> gmsProvider2, Provider3<AdConfig2> clock2, Provider3<AdEventSink> signalsProvider2, Provider3<AdsInitializer2> configProvider2) {
        this.context = context2;
        this.gmsProvider = gmsProvider2;
        this.clock = clock2;
        this.signalsProvider = signalsProvider2;
        this.configProvider = configProvider2;
    }

    @Override
    public final Object get() {
        // Four of the providers are cast to concrete types and read through their own getters. The
        // injected instances must be of those types, or this throws ClassCastException. Only the
        // last provider is read through the generic get.
        return new LoadCallbackImpl(((ContextProvider3) this.context).getContext(), ((MediaConfigProvider) this.gmsProvider).getMediaConfig(), ((AdConfigProvider) this.clock).getAdConfig(), ((ValueProvider7) this.signalsProvider).get(), this.configProvider.get());
    }
}
