/*
 * Gives AdCreator three ways to create a search ad view: locally through the owner's loader,
 * remotely through an AdLoaderService, or as a NoopAdView fallback.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class SearchCall extends AdCreator {
    public final AdLayoutParams request;
    public final Context context;
    public final AdManager owner;
    public final String query;

    @Override
    public final Object createLocal() throws RemoteException {
        // The local path passes null as the fourth argument and the fixed value 3 last.
        return this.owner.loader.createAd(this.context, this.request, this.query, null, 3);
    }

    @Override
    public final Object createFromService(AdLoaderService adLoaderService) throws RemoteException {
        // The remote path sends the context wrapped in an ObjectWrapper with a fixed numeric
        // constant.
        return adLoaderService.createBannerAd(new ObjectWrapper<>(this.context), this.request, this.query, 210890000);
    }

    @Override
    public final Object createFallback() {
        // checkContext runs with the label search before the no-op view is returned.
        AdManager.checkContext(this.context, "search");
        return new NoopAdView();
    }

    public SearchCall(AdManager ownerService, Context context, AdLayoutParams adRequest, String query) {
        this.owner = ownerService;
        this.context = context;
        this.request = adRequest;
        this.query = query;
    }
}
