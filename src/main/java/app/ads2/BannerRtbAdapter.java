/*
 * Builds the banner ad service for an ad response and sends the matching request to the adapter.
 * load chooses the view to show and wires it into a new PageComponent. It also points the
 * listener's delegate at that component's storage. loadAsync cancels any earlier request for the
 * ad id and sends a new one. Both methods branch on the same INTERSCROLLER flag plus offline-ad
 * check.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.concurrent.ExecutionException;

import app.parse.FunctionArgs;
import app.dynamic.ObjectWrapper;

public final class BannerRtbAdapter implements AdLoaderContract {
    public final Context context;
    public IStatusProvider status;
    public final SessionConfig sessionConfig;
    public View view;

    public BannerRtbAdapter(Context context, SessionConfig sessionConfig) {
        this.context = context;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public final Object load(ConfigPair target, AdResponse responseInfo, AdapterListenerPair holder) throws ApiException, CustomAdError {
        View view;
        // The interscroller path needs the flag on and an offline ad, and it needs status to be
        // set. Otherwise the view stored in this.view beforehand is used.
        if (FlagsHolder.instance.flags.get(Flags2.INTERSCROLLER).booleanValue() && responseInfo.isOfflineAd) {
            try {
                View interscrollerView = (View) ObjectWrapper.unwrap(this.status.getDelegate());
                boolean isEnabled = this.status.isEnabled();
                if (interscrollerView != null) {
                    if (isEnabled) {
                        // An enabled delegate view goes through InterscrollerViewFunction on the
                        // serial pool, chained after an already completed future; get() blocks
                        // this thread until the result is ready.
                        view = (View) ((FutureBase) FunctionArgs.chainAsync(FunctionArgs.completed(null), new InterscrollerViewFunction(this, interscrollerView, responseInfo), ThreadPools.SERIAL)).get();
                    } else {
                        view = interscrollerView;
                    }
                } else {
                    throw new ApiException(new Exception("BannerRtbAdapterWrapper interscrollerView should not be null"));
                }
            } catch (InterruptedException | ExecutionException e) {
                // Interruption, task failure and remote errors all reach callers as ApiException.
                throw new ApiException(e);
            } catch (RemoteException e2) {
                throw new ApiException(e2);
            }
        } else {
            view = this.view;
        }
        SessionConfig sessionConfig = this.sessionConfig;
        AdRequestConfig2 adRequestConfig = new AdRequestConfig2(target, responseInfo, holder.tag);
        ViewAdContext viewAdContext = new ViewAdContext(view, null, new ViewAdListener(holder), responseInfo.density.get(0));
        ParentComponent sessionComponent = (ParentComponent) sessionConfig;
        if (sessionComponent != null) {
            PageComponent pageComponent = new PageComponent(sessionComponent, adRequestConfig, viewAdContext);
            // The chosen view is attached to the page's dispatcher before the callback receives
            // the storage.
            pageComponent.dispatcherProvider40.get().attachView(view);
            AdCallbackBase callback = (AdCallbackBase) holder.listener;
            Renderer storage = pageComponent.getStorage();
            // Writing under the callback's monitor makes the new delegate visible to threads that
            // read it under the same lock.
            synchronized (callback) {
                callback.delegate = storage;
            }
            return pageComponent.createAdService();
        }
        throw null;
    }

    @Override
    public final void loadAsync(ConfigPair target, AdResponse responseInfo, AdapterListenerPair holder) throws ApiException {
        // Any request already pending for this ad id is cancelled before the new one is sent; a
        // RemoteException from either call becomes an ApiException.
        try {
            ((AdRequestService) holder.adapter).cancelRequest(responseInfo.adId);
            // Same condition as in load. The offline interscroller case uses requestAdWithNotify
            // and every other case uses requestAdWithExtras, both with an OverlayCallbackAdapter
            // bound to this adapter.
            if (FlagsHolder.instance.flags.get(Flags2.INTERSCROLLER).booleanValue() && responseInfo.isOfflineAd) {
                ((AdRequestService) holder.adapter).requestAdWithNotify(responseInfo.pendingExpanded, responseInfo.mediationInfo.toString(), target.left.request.adRequest, new ObjectWrapper<>(this.context), new OverlayCallbackAdapter(this, holder), (AdCallback) holder.listener, target.left.request.adSize);
            } else {
                ((AdRequestService) holder.adapter).requestAdWithExtras(responseInfo.pendingExpanded, responseInfo.mediationInfo.toString(), target.left.request.adRequest, new ObjectWrapper<>(this.context), new OverlayCallbackAdapter(this, holder), (AdCallback) holder.listener, target.left.request.adSize);
            }
        } catch (RemoteException e) {
            throw new ApiException(e);
        }
    }
}
