/*
 * Binder stub for a bundle receiver: it registers its interface descriptor with the base stub and
 * passes the bundle of call code 1 to setResult.
 */
package app.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/** Receives the bundle that a measurement service call answers with (call 1). */
public abstract class ResultHolderBase extends BinderStub implements EventCallback {
    public ResultHolderBase() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    public abstract void setResult(Bundle result) throws RemoteException;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code is reported as not handled.
        if (code != 1) {
            return false;
        }
        // The bundle is read after its presence int, so setResult receives null when the caller
        // sent none.
        setResult(ParcelWriter.read(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
    }
}
