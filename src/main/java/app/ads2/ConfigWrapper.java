package app.ads2;

public final class ConfigWrapper {
    /**
     * Kept as given, with no copy or null check.
     */
    public final ServiceSetCollection config;
    public ConfigWrapper(ServiceSetCollection config){
        this.config = config;
    }
}
