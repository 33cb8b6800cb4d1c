/*
 * Supplier that builds a new AdsEventsFactory on each get from four providers: the events
 * CachingProvider, the media config, the context and the runtime.
 */
package app.ads2;

import android.content.Context;

public final class ProviderFactory5 implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<CachingProvider<?>> eventsProvider;
    public final Provider3<MediaConfig> mediaConfigProvider;
    public final Provider3<AdsRuntime> runtimeProvider;

    /**
     * The providers are only stored here, and nothing is resolved until get.
     */
    public ProviderFactory5(Provider3<CachingProvider<?>> eventsProvider, Provider3<MediaConfig> mediaConfigProvider, Provider3<Context> contextProvider, Provider3<AdsRuntime> runtimeProvider) {
        this.eventsProvider = eventsProvider;
        this.mediaConfigProvider = mediaConfigProvider;
        this.contextProvider = contextProvider;
        this.runtimeProvider = runtimeProvider;
    }

    @Override
    public final Object get() {
        CachingProvider<?> events = this.eventsProvider.get();
        // The media config and the context come through typed accessors. Those providers must be
        // MediaConfigProvider and ContextProvider3 instances, or the casts throw
        // ClassCastException.
        MediaConfig config = ((MediaConfigProvider) this.mediaConfigProvider).getMediaConfig();
        Context context = ((ContextProvider3) this.contextProvider).getContext();
        AdsRuntime runtime = this.runtimeProvider.get();
        return new AdsEventsFactory(events, config, context, runtime);
    }
}
