package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteInterfaceProxy;

/**
 * Client side of a remote interface: writes requests that carry the interface descriptor and
 * sends them to the remote binder.
 */
public class BinderProxy extends RemoteInterfaceProxy {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A request parcel with the interface token already written. */
    public final Parcel obtainParcel() {
        return obtainRequestParcel();
    }

    /** One-way call: returns without waiting for the remote side; always recycles data. */
    public final void sendTransaction(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
