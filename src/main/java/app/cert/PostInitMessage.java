package app.cert;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import app.parcel.ConnectionResult;

/**
 * The broker's answer to a service request: a status code, and for status 0 the service's binder.
 */
public final class PostInitMessage extends PendingIntentCallback {
    public final IBinder binder;

    public PostInitMessage(ServiceClient client, int statusCode, IBinder binder, Bundle bundle) {
        super(client, statusCode, bundle);
        this.binder = binder;
    }

    /**
     * Connects the client to the service when the binder's descriptor is the client's and the
     * client is still connecting; then tells the client's callbacks.
     */
    @Override
    public final boolean shouldFinish() {
        try {
            String descriptor = binder.getInterfaceDescriptor();
            if (!client.getInterfaceDescriptor().equals(descriptor)) {
                Log.e("GmsClient", "service descriptor mismatch: " + client.getInterfaceDescriptor() + " vs. " + descriptor);
                return false;
            }
            IInterface service = client.createServiceInterface(binder);
            if (service != null && (ServiceClient.setStateIfMatching(client, 2, 4, service)
                    || ServiceClient.setStateIfMatching(client, 3, 4, service))) {
                client.connectionResult = null;
                client.connectionCallbacks.onConnected2(resolutionExtras);
                return true;
            }
            return false;
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }

    /** A failed connection goes to the client's result callback. */
    @Override
    public final void setResult(ConnectionResult result) {
        if (client.onConnectedCallback != null) {
            client.onConnectedCallback.onResult(result);
        }
    }
}
