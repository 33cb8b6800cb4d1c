/*
 * Creates an interstitial ad session from an ad response and sends the adapter request behind it.
 * load wraps the adapter in an InterstitialShower and builds a ServiceGraph from the loader. It
 * links the shower's listener to the graph's config and gives the graph's storage to the callback,
 * then returns a new session. loadAsync cancels any pending request for the ad id and requests a
 * new one.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class InterstitialRtbAdapter implements AdLoaderContract {
    public final Context context;
    public final AdRequestLoader loader;

    public InterstitialRtbAdapter(Context context, AdRequestLoader adRequestLoader) {
        this.context = context;
        this.loader = adRequestLoader;
    }

    @Override
    public final Object load(ConfigPair target, AdResponse responseInfo, AdapterListenerPair holder) throws ApiException, CustomAdError {
        InterstitialShower interstitialShower = new InterstitialShower(responseInfo, (AdRequestService) holder.adapter, false);
        AdRequestLoader adRequestLoader = this.loader;
        AdRequestConfig2 adRequestConfig = new AdRequestConfig2(target, responseInfo, holder.tag);
        Builder builder = new Builder(interstitialShower, null);
        ParentComponent loaderComponent = (ParentComponent) adRequestLoader;
        if (loaderComponent != null) {
            ServiceGraph serviceGraph = new ServiceGraph(loaderComponent, adRequestConfig, builder);
            // The listener and the callback delegate are both set before createSession runs, so
            // both are in place when the session is created.
            interstitialShower.listener = serviceGraph.getConfig();
            AdCallbackBase callback = (AdCallbackBase) holder.listener;
            Renderer storage = serviceGraph.getStorage();
            // Assigned under the callback's monitor, as in BannerRtbAdapter, so threads that read
            // it under that lock see the new storage.
            synchronized (callback) {
                callback.delegate = storage;
            }
            return serviceGraph.createSession();
        }
        throw null;
    }

    @Override
    public final void loadAsync(ConfigPair target, AdResponse responseInfo, AdapterListenerPair holder) throws ApiException {
        // The old request for this ad id is cancelled first. Results of the new request reach the
        // holder through a ReportingCallbackAdapter, and a RemoteException becomes an
        // ApiException.
        try {
            ((AdRequestService) holder.adapter).cancelRequest(responseInfo.adId);
            ((AdRequestService) holder.adapter).requestAd(responseInfo.pendingExpanded, responseInfo.mediationInfo.toString(), target.left.request.adRequest, new ObjectWrapper<>(this.context), new ReportingCallbackAdapter(holder), (AdCallback) holder.listener);
        } catch (RemoteException e) {
            throw new ApiException(e);
        }
    }
}
