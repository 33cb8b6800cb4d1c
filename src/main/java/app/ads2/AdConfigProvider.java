package app.ads2;

/**
 * The graph's provider of the ads client's version (AdConfig2): the one the graph was built with.
 */
public final class AdConfigProvider implements Supplier<AdConfig2> {
    public final AdConfig2 config;

    public AdConfigProvider(AdConfig2 config) {
        this.config = config;
    }

    public final AdConfig2 getAdConfig() {
        AdConfig2 config = this.config;
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
    }

    @Override
    public final AdConfig2 get() {
        return getAdConfig();
    }
}
