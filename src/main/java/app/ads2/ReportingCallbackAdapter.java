/*
 * Routes reporting callbacks to the listener in an AdapterListenerPair: completion becomes onEnd,
 * an AdError2 becomes onFail, and a plain message error becomes onErrorCode with code 0.
 */
package app.ads2;

import android.os.RemoteException;

public final class ReportingCallbackAdapter extends ReportingCallbackBase {
    public final AdapterListenerPair<AdRequestService, DelegatingAdCallback> callbackHolder;

    public ReportingCallbackAdapter(AdapterListenerPair<AdRequestService, DelegatingAdCallback> adapterListenerPair) {
        this.callbackHolder = adapterListenerPair;
    }

    @Override
    public final void onComplete() throws RemoteException {
        this.callbackHolder.listener.onEnd();
    }

    @Override
    public final void onInput(AdError2 request) throws RemoteException {
        this.callbackHolder.listener.onFail(request);
    }

    @Override
    public final void onError(String str) throws RemoteException {
        // A message error carries no numeric code, so 0 is used.
        this.callbackHolder.listener.onErrorCode(0, str);
    }
}
