package app.ads2;

/**
 * The graph's provider of the {@link AdLoaderSource}: the one the graph was built with.
 */
public final class AdLoaderSourceProvider implements Supplier<AdLoaderSource> {
    public final AdLoaderSource source;

    public AdLoaderSourceProvider(AdLoaderSource source) {
        this.source = source;
    }

    @Override
    public final AdLoaderSource get() {
        AdLoaderSource source = this.source;
        if (source == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return source;
    }
}
