/*
 * Forwards overlay callbacks to the listener in an AdapterListenerPair, first storing a ready view
 * or a status on the BannerRtbAdapter. A view or status update is reported as success through
 * onEnd. An AdError2 goes to onFail, and a plain message error goes to onErrorCode with code 0.
 */
package app.ads2;

import android.os.RemoteException;
import android.view.View;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

public final class OverlayCallbackAdapter extends OverlayCallbackBase {
    public final AdapterListenerPair<AdRequestService, DelegatingAdCallback> callbackHolder;
    public final BannerRtbAdapter viewHolder;

    public OverlayCallbackAdapter(BannerRtbAdapter bannerTaskProvider, AdapterListenerPair<AdRequestService, DelegatingAdCallback> adapterListenerPair) {
        this.viewHolder = bannerTaskProvider;
        this.callbackHolder = adapterListenerPair;
    }

    @Override
    public final void onViewReady(CertificateCallback certificateCallback) throws RemoteException {
        // Unwraps the dynamic wrapper into a View; a wrapped object that is not a View fails the
        // cast.
        this.viewHolder.view = (View) ObjectWrapper.unwrap(certificateCallback);
        this.callbackHolder.listener.onEnd();
    }

    @Override
    public final void onUpdate(IStatusProvider iStatusProvider) throws RemoteException {
        this.viewHolder.status = iStatusProvider;
        this.callbackHolder.listener.onEnd();
    }

    @Override
    public final void onInput(AdError2 request) throws RemoteException {
        this.callbackHolder.listener.onFail(request);
    }

    @Override
    public final void onError(String str) throws RemoteException {
        // A message error carries no numeric code, so 0 is passed.
        this.callbackHolder.listener.onErrorCode(0, str);
    }
}
