package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the client proxies of the remote ad interfaces: each call opens a parcel headed by the
 * interface descriptor, writes its arguments and sends it to the remote binder under the call's
 * transaction code.
 */
public class ParcelTransport implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ParcelTransport(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A new parcel headed by the descriptor, which the remote stub checks first. */
    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final Parcel obtainRequest() {
        return obtainParcel();
    }

    /**
     * Sends the call and waits for its reply, which the caller reads and recycles; an exception
     * that the remote side wrote into the reply is thrown here. The request parcel is recycled.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        return transactAndRead(code, data);
    }

    /**
     * Sends the call and waits for it to finish; an exception that the remote side wrote into
     * the reply is thrown here. Both parcels are recycled.
     */
    public final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** Sends the call one way, without waiting for the remote side. The parcel is recycled. */
    public final void sendTransaction(int code, Parcel data) throws RemoteException {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
