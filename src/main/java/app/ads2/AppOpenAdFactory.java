/*
 * Builds an app-open ad object in one of three ways, chosen by the AdCreator base: directly
 * through the manager's loader, through a remote AdLoaderService, or as a NoopAdView fallback. All
 * three paths reuse the context, request, ad unit id and listener captured at construction.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

/**
 * Factory for instantiating an ad through the loader.
 */
public final class AppOpenAdFactory extends AdCreator {
    public final AdManager manager;
    public final Context context;
    public final AdLayoutParams request;
    public final String adUnitId;
    public final AdServiceInterface listener;

    public AppOpenAdFactory(final AdManager manager,
            final Context context,
            final AdLayoutParams request, final String s, final AdServiceInterface adServiceInterface) {
        this.manager = manager;
        this.context = context;
        this.request = request;
        this.adUnitId = s;
        this.listener = adServiceInterface;
    }

    /**
     * Creates the ad through the manager's loader.
     */
    @Override
    public final Object createLocal() throws RemoteException {
        return manager.loader.createAd(context, request, adUnitId, listener, 4);
    }

    @Override
    public final Object createFallback() {
        // Runs the manager's context check tagged "app_open" before returning a NoopAdView, so
        // even the fallback path goes through that check.
        AdManager.checkContext(context, "app_open");
        return new NoopAdView();
    }

    @Override
    public final Object createFromService(final AdLoaderService service) throws RemoteException {
        // The context crosses the service boundary wrapped in an ObjectWrapper, while the other
        // arguments are passed as they are.
        return service.createInterstitialLoader(new app.dynamic.ObjectWrapper<>(context), request, adUnitId, listener, 210890000);
    }
}
