package app.core;

import android.content.Context;

import app.ads2.AdLoaderFactory3;
import app.ads2.AdSettings;
import app.ads2.InstanceSupplier;
import app.ads2.RequestHandler;
import app.ads2.RewardedAdProvider;

/** Helpers of the core component's modules. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /**
     * The request handler of a request component's primary module: the same preloading handler
     * over the loader factory's pool that RewardedAdProvider builds (the plain processor while the
     * loader flag is off), made from the given parts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R, T> RequestHandler<R, T> newRequestHandler(Context context, AdSettings settings,
            AdLoaderFactory3 loaderFactory) {
        return (RequestHandler) new RewardedAdProvider(InstanceSupplier.of(context),
                InstanceSupplier.of(settings), InstanceSupplier.of(loaderFactory)).get();
    }
}
