/*
 * Gives an AdCreator three ways to produce an interstitial ad for one context, layout request, ad
 * unit id and config. One goes through a remote AdLoaderService, one through the owner's local
 * loader, and the fallback returns a NoopAdView after AdManager checks the context under the
 * "interstitial" label. Each way uses the same stored arguments.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class InterstitialLoaderTask extends AdCreator {

    public final Context context;
    public final AdLayoutParams request;
    public final String adUnitId;
    public final AdServiceInterface config;
    public final AdManager owner;

    public InterstitialLoaderTask(AdManager owner, Context context, AdLayoutParams request, String adUnitId,
                           AdServiceInterface config) {
        this.owner = owner;
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
        this.config = config;
    }

    @Override
    public final IAdCallback3 createFallback() {
        AdManager.checkContext(context, "interstitial");
        return new NoopAdView();
    }

    @Override
    public final Object createFromService(AdLoaderService service) throws RemoteException {
        // Only the context is wrapped, in an ObjectWrapper, before it reaches the service; the
        // request, ad unit id and config are passed unchanged.
        return service.createInterstitialAd(new ObjectWrapper<>(context), request, adUnitId, config, 210890000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // Loads through the owner's loader with the same context, request, ad unit and config.
        return owner.loader.createAd(context, request, adUnitId, config, 2);
    }
}
