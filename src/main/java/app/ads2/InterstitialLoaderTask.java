package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class InterstitialLoaderTask extends AdLoaderTask<IAdView> {

    public final Context context;
    public final AdLayoutParams request;
    public final String adUnitId;
    public final AdServiceInterface config;
    public final LoaderHost owner;

    public InterstitialLoaderTask(LoaderHost owner, Context context, AdLayoutParams request, String adUnitId,
                           AdServiceInterface config) {
        this.owner = owner;
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
        this.config = config;
    }

    @Override
    public final IAdView createAdapterInstance() {
        // Records an interstitial load on the context before returning a NoopAdView placeholder.
        LoaderHost.markLoading(context, "interstitial");
        return new NoopAdView();
    }

    @Override
    public final Object loadWithSdk(AdLoaderService service) throws RemoteException {
        // The context crosses the service call wrapped in an ObjectWrapper.
        return service.loadInterstitial(new ObjectWrapper<>(context), request, adUnitId, config, 210890000);
    }

    @Override
    public final Object loadWithFallback() throws RemoteException {
        // Loads through the owner's cacheStore with the same context, request, ad unit and config.
        return owner.cacheStore.fallbackLoad(context, request, adUnitId, config, 2);
    }
}
