package app.ads2;

/** Holds the current ads config. */
public final class ConfigHolder2 {
    public final AdsApiConfig config;

    public ConfigHolder2(AdsApiConfig config) {
        this.config = config;
    }
}
