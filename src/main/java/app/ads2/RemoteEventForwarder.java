/*
 * Forwards an error to the local delegate first. When a remote session exists, it then reports the
 * error through onMessage and the bare code through onStatus. Each remote call has its own guard,
 * so a RemoteException from onMessage is logged and onStatus still runs. An exception from the
 * delegate is not caught and skips both remote calls.
 */
package app.ads2;

import android.os.RemoteException;

public final class RemoteEventForwarder implements ResultListener {
    public final AppEventBridge delegate;

    public final SessionCallbackInterface remote;

    @Override
    public final void onResult2(AdError2 adError2) {
        this.delegate.onResult2(adError2);
        if (this.remote != null) {
            try {
                this.remote.onMessage(adError2);
            } catch (RemoteException e) {
                AdsApi.Preconditions.logRemoteError("#007 Could not call remote method.", e);
            }
        }
        if (this.remote != null) {
            try {
                this.remote.onStatus(adError2.errorCode);
            } catch (RemoteException e2) {
                AdsApi.Preconditions.logRemoteError("#007 Could not call remote method.", e2);
            }
        }
    }

    public RemoteEventForwarder(AppEventBridge delegate, SessionCallbackInterface session) {
        this.delegate = delegate;
        this.remote = session;
    }
}
