/*
 * Sends a list of ParcelableMetadata to the remote listener as transaction 1, with the list
 * written as a typed list.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

// Client proxy of a remote initialization listener (see ThreadUtils).
public final class ItemsCallbackProxy extends BinderProxy implements ItemsCallback {
    public ItemsCallbackProxy(IBinder iBinder) {
        super(iBinder, ThreadUtils.DESCRIPTOR);
    }

    @Override
    public final void onItemsReceived(List<ParcelableMetadata> list) throws RemoteException {
        Parcel parcel = obtainParcel();
        // writeTypedList writes the element count and then each element, and the remote side has
        // to read it back in the same layout.
        parcel.writeTypedList(list);
        transact(1, parcel);
    }
}
