package app.ads2;

import android.content.Context;

/**
 * What ProviderFactory5 builds: the cached signal source with the request's config, the context
 * and the ads runtime. Only its shape is known (nothing in the tree reads it), so it holds them.
 */
public final class AdsEventsFactory {
    public final CachingProvider<?> events;
    public final MediaConfig config;
    public final Context context;
    public final AdsRuntime runtime;

    public AdsEventsFactory(CachingProvider<?> events, MediaConfig config, Context context, AdsRuntime runtime) {
        this.events = events;
        this.config = config;
        this.context = context;
        this.runtime = runtime;
    }
}
