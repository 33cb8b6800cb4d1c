package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class InterstitialRtbAdapter implements AdapterLoader {
    public final Context context;
    public final AdRequestLoader loader;

    public InterstitialRtbAdapter(Context context, AdRequestLoader adRequestLoader) {
        this.context = context;
        this.loader = adRequestLoader;
    }

    @Override
    public final Object loadAd(RequestTarget target, AdResponseInfo responseInfo, AdapterHolder holder) throws ApiException, CustomAdError {
        InterstitialShower interstitialShower = new InterstitialShower(responseInfo, (RtbAdapter) holder.adapter, false);
        AdRequestLoader adRequestLoader = this.loader;
        AdRequestConfig adRequestConfig = new AdRequestConfig(target, responseInfo, holder.context);
        Builder builder = new Builder(interstitialShower, null);
        LoaderComponent loaderComponent = (LoaderComponent) adRequestLoader;
        if (loaderComponent != null) {
            ServiceGraph serviceGraph = new ServiceGraph(loaderComponent, adRequestConfig, builder);
            interstitialShower.listener = serviceGraph.getConfig();
            AdCallbackBase callback = (AdCallbackBase) holder.listener;
            AdStorage storage = serviceGraph.getStorage();
            synchronized (callback) {
                callback.delegate = storage;
            }
            return serviceGraph.createSession();
        }
        throw null;
    }

    @Override
    public final void canLoad(RequestTarget target, AdResponseInfo responseInfo, AdapterHolder holder) throws ApiException {
        try {
            ((RtbAdapter) holder.adapter).cancelRequest(responseInfo.adapterTag);
            ((RtbAdapter) holder.adapter).requestAd(responseInfo.payload, responseInfo.serverData.toString(), target.request.config.adRequest, new ObjectWrapper<>(this.context), new InterstitialLoadCallback(holder), (AdapterCallback) holder.listener);
        } catch (RemoteException e) {
            throw new ApiException(e);
        }
    }
}
