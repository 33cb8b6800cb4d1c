package app.ads2;

/** Holds the graph's ConfigProvider (the supplier of the signal runner); the reference is fixed. */
public final class ConfigProviderHolder {
    public final ConfigProvider provider;

    public ConfigProviderHolder(ConfigProvider provider) {
        this.provider = provider;
    }
}
