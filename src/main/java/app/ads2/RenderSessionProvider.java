/*
 * Supplies a new RenderSession on each call. The context comes from its provider's get, while the
 * other three inputs are read by casting providers to concrete classes.
 */
package app.ads2;

import android.content.Context;

/**
 * A {@link Supplier} that creates a new {@link RenderSession} from the context, result callback,
 * media config and ad view binder taken from the injected providers.
 */
public final class RenderSessionProvider implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<ResultCallback5> flagsProvider;
    public final Provider3<MediaConfig> mediaConfigProvider;
    public final Provider3<AdViewHolder> renderProvider;

    public RenderSessionProvider(Provider3<Context> contextProvider, Provider3<ResultCallback5> flagsProvider, Provider3<MediaConfig> mediaConfigProvider, Provider3<AdViewHolder> renderProvider) {
        this.contextProvider = contextProvider;
        this.flagsProvider = flagsProvider;
        this.mediaConfigProvider = mediaConfigProvider;
        this.renderProvider = renderProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        // The flags provider must be a HolderSupplier. Its metrics object holds the callback.
        ResultCallback5 resultCallback = ((HolderSupplier) flagsProvider).metrics.callback;
        MediaConfig mediaConfig = ((MediaConfigProvider) mediaConfigProvider).getMediaConfig();
        // The render provider must be a DelegatingSupplier whose binder is an AdViewSupplier.
        // Otherwise this cast throws ClassCastException.
        AdViewBinder adViewBinder = ((AdViewSupplier) ((DelegatingSupplier) renderProvider).binder).get();
        return new RenderSession(context, resultCallback, mediaConfig, adViewBinder);
    }
}
