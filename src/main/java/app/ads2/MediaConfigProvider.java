package app.ads2;

/**
 * The graph's provider of the current request's configuration: the one that the request's holder
 * was given. Asking before the holder has one is a programming error.
 */
public final class MediaConfigProvider implements Supplier<MediaConfig> {
    public final ConfigHolder3 holder;

    public MediaConfigProvider(ConfigHolder3 holder) {
        this.holder = holder;
    }

    /** The holder itself, for callers that read more than the configuration. */
    public final ConfigHolder3 container() {
        return this.holder;
    }

    public final MediaConfig getMediaConfig() {
        MediaConfig config = this.holder.config;
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
    }

    @Override
    public final MediaConfig get() {
        return getMediaConfig();
    }
}
