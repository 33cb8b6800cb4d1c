/*
 * Base for a Binder service object that is its own IInterface. onTransact checks each incoming
 * transaction and then passes it to the subclass through dispatchTransaction.
 */
package app.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION, so higher codes are system transactions.
        // Binder gets first chance at these, and only unhandled ones reach dispatchTransaction.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range calls must start with this interface's descriptor token; enforceInterface
            // throws SecurityException on a mismatch, before any payload is read.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(code, data, reply, flags);
    }

    public IBinder asBinder() {
        return this;
    }
}
