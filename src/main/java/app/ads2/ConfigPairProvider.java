package app.ads2;

/** Gives the request/response pair of the ad request config it was built with. */
public final class ConfigPairProvider implements Supplier<ConfigPair> {
    public final AdRequestConfig2 module;

    public ConfigPairProvider(AdRequestConfig2 module) {
        this.module = module;
    }

    public final ConfigPair getValue() {
        return this.module.request;
    }

    @Override
    public final ConfigPair get() {
        return getValue();
    }
}
