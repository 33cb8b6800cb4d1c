package app.ads2;

/** The default value that ConfigApplier reads before it fills a request-info message. */
public final class ConfigDefaults {
    public static int defaultValue;

    private ConfigDefaults() {
    }
}
