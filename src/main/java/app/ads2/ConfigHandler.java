package app.ads2;

/** Holds the session's settings callback for the processor. */
public final class ConfigHandler {
    public final ResultCallback callback;

    public ConfigHandler(ResultCallback callback) {
        this.callback = callback;
    }
}
