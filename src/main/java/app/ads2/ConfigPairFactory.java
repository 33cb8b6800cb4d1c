package app.ads2;

/** The graph's provider of the request/response pair of its ad request config. */
public final class ConfigPairFactory implements Provider2<ConfigPair> {
    public final AdRequestConfig2 module;

    public ConfigPairFactory(AdRequestConfig2 module) {
        this.module = module;
    }

    @Override
    public final ConfigPair get() {
        return this.module.request;
    }
}
