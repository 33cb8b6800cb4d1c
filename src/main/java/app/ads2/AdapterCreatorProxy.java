package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote adapter creator: each call sends the adapter class name under the code
 * that AdapterCreatorStub dispatches (1 getSession, 2 isInitialized, 3 getInfo, 4 isEnabled).
 * The adapters it returns come back as binders and are resolved to the in-process object behind
 * them; a binder with no such object gives null.
 */
public final class AdapterCreatorProxy extends ParcelTransport implements AdServiceInterface {
    public AdapterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public final AdSessionHolder getSession(String id) throws RemoteException {
        return readAdapter(1, id, AdSessionHolder.class);
    }

    @Override
    public final boolean isInitialized(String id) throws RemoteException {
        return readFlag(2, id);
    }

    @Override
    public final AdRequestService getInfo(String id) throws RemoteException {
        return readAdapter(3, id, AdRequestService.class);
    }

    @Override
    public final boolean isEnabled(String id) throws RemoteException {
        return readFlag(4, id);
    }

    private boolean readFlag(int code, String id) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(id);
        Parcel reply = transactAndRead(code, data);
        try {
            return ParcelUtil.readBoolean(reply);
        } finally {
            reply.recycle();
        }
    }

    private <T> T readAdapter(int code, String id, Class<T> type) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(id);
        Parcel reply = transactAndRead(code, data);
        try {
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(binder.getInterfaceDescriptor());
            return type.isInstance(local) ? type.cast(local) : null;
        } finally {
            reply.recycle();
        }
    }
}
