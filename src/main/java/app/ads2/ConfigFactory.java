package app.ads2;

import android.content.Context;

public final class ConfigFactory implements Supplier<AdUnitExposureTracker> {
    public final Provider3<Context> contextProvider;
    public final Provider3<MediaConfig> configProvider;

    /**
     * A new AdUnitExposureTracker is built on every call. The providers are cast to concrete types, so other
     * implementations fail with ClassCastException.
     */
    @Override
    public final AdUnitExposureTracker get() {
        return new AdUnitExposureTracker(((ContextProvider3) this.contextProvider).getContext(), ((MediaConfigProvider) this.configProvider).getMediaConfig().adUnitId);
    }

    public ConfigFactory(ConfigHolder configHolder, Provider3<Context> contextProvider, Provider3<MediaConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }
}
