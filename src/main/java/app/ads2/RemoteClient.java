/*
 * Connects to the ad request service and hands out its typed interface. It gives the base client
 * the service's start action and descriptor. createServiceInterface turns a returned binder into a
 * RequestService, and getTask returns the base service cast to that type.
 */
package app.ads2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.signals.ServiceClientBase;
import app.cert.ServiceClient;

/** The client of the ads service's remote ad request service (IAdRequestService). */
public final class RemoteClient extends ServiceClientBase {
    public RemoteClient(Context context, Looper looper, ServiceClient.ProgressCallbacks progressCallbacks, ServiceClient.ResultCallback resultCallback) {
        super(context, looper, 8, progressCallbacks, resultCallback);
    }

    /**
     * Typed view of the base getService result; the DeadObjectException comes from that base call.
     */
    public final RequestService getTask() throws DeadObjectException {
        return (RequestService) super.getService();
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is no interface, so null is returned before any query.
        if (iBinder == null) {
            return null;
        }
        // A binder from this same process answers queryLocalInterface with its own object, which
        // is used directly; a binder from another process gets an AdRequestProxy wrapped around
        // it.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
        return queryLocalInterface instanceof RequestService ? (RequestService) queryLocalInterface : new AdRequestProxy(iBinder);
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.ADREQUEST";
    }
}
