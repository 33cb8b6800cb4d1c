package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of the listener told when initialization completes, with the adapters' statuses.
 * The tree gives no descriptor for this interface; both ends here use this one.
 */
public abstract class ThreadUtils extends AbstractStub implements ItemsCallback {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.initialization.IInitializationListener";

    public ThreadUtils() {
        super(DESCRIPTOR);
    }

    public static ItemsCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (queryLocalInterface instanceof ItemsCallback) {
            return (ItemsCallback) queryLocalInterface;
        }
        return new ItemsCallbackProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onItemsReceived(ParcelUtil.readTypedList(data, ParcelableMetadata.CREATOR));
        reply.writeNoException();
        return true;
    }
}
