/*
 * Runnable that converts an ad request into an error code and passes it to the adapter's remote
 * service.
 */
package app.ads2;

import android.os.RemoteException;

import ads.util.Preconditions;
import app.ads.request.AdRequestData;

public final class RemoteCallRunnable implements Runnable {
    public final MediationAdapter listener;
    public final AdRequestData request;
    
    public RemoteCallRunnable(MediationAdapter adapter, AdRequestData adRequestData) {
        this.listener = adapter;
        this.request = adRequestData;
    }
    
    @Override
    public final void run() {
        try {
            final MediationAdapter listener = this.listener;
            final AdRequestData request = this.request;
            // Only RemoteException from the remote call is caught; it is logged and the task
            // returns, so the executor thread does not see it.
            final int errorCode = Preconditions.toErrorCode(request);
            listener.adService.setErrorCode(errorCode);
            return;
        }
        catch (RemoteException e) {
            Preconditions.logError("#007 Could not call remote method.", e);
            return;
        }
    }
}
