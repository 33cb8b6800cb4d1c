package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class SearchCall extends AbstractCall {
    public final AdRequest request;
    public final Context context;
    public final OwnerService owner;
    public final String query;

    @Override
    public final Object get() throws RemoteException {
        return this.owner.factory.create(this.context, this.request, this.query, null, 3);
    }

    @Override
    public final Object runWithService(AdLoaderService adLoaderService) throws RemoteException {
        return adLoaderService.search(new ObjectWrapper<>(this.context), this.request, this.query, 210890000);
    }

    @Override
    public final Object prepareResult() {
        OwnerService.checkContext(this.context, "search");
        return new NoopAdView();
    }

    public SearchCall(OwnerService ownerService, Context context, AdRequest adRequest, String query) {
        this.owner = ownerService;
        this.context = context;
        this.request = adRequest;
        this.query = query;
    }
}
