package app.ads2;

import android.content.Context;
import app.parse.Clock;
import app.parse.FunctionArgs;

/**
 * A {@link Supplier} that creates an {@link IntentResolverProvider} from the default executor
 * and the context, and wraps it in a {@link CachingProvider} with an expiry of
 * {@link DeviceInfoCacheFlags#deviceInfoCacheExpiryMs} and the provided clock.
 */
public final class TimedRenderProvider implements Supplier {
    public final Provider3<IntentResolverProvider> factory;
    public final Provider3<Clock> builderProvider;

    public TimedRenderProvider(Provider3<IntentResolverProvider> factory, Provider3<Clock> builderProvider) {
        this.factory = factory;
        this.builderProvider = builderProvider;
    }

    @Override
    public final Object get() {
        ContextProviderFactory contextProviderFactory = (ContextProviderFactory) this.factory;
        if (contextProviderFactory == null) {
            throw null;
        }

        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);

        Context context = ((ContextProvider5) contextProviderFactory.contextProvider).getContext();
        IntentResolverProvider provider = new IntentResolverProvider(executor, context);

        Clock clock = this.builderProvider.get();
        return new CachingProvider<>(provider, DeviceInfoCacheFlags.deviceInfoCacheExpiryMs.get().longValue(), clock);
    }
}
