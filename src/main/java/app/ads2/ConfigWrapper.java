package app.ads2;

public final class ConfigWrapper {
    /**
     * Kept as given, with no copy or null check.
     */
    public final ConfigValues config;
    public ConfigWrapper(ConfigValues config){
        this.config = config;
    }
}
