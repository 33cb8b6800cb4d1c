/*
 * Each call builds an empty request parcel with obtainParcel and sends it as the given transaction
 * code on the remote binder. It then decodes the reply that transactAndRead returns.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Client side of a remote AttributionInfo: transaction 2 reads the text, 3 the list of icons.
 */
public final class AttributionInfoProxy extends ParcelTransport implements AttributionInfo {
    public AttributionInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public final String getText() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainParcel());
        String text = reply.readString();
        reply.recycle();
        return text;
    }

    @Override
    public final List getIcons() throws RemoteException {
        Parcel reply = transactAndRead(3, obtainParcel());
        // The list is decoded with this class's class loader, so its elements are whatever the
        // reply parcel yields with that loader. The reply is recycled only after reading.
        ArrayList icons = reply.readArrayList(getClass().getClassLoader());
        reply.recycle();
        return icons;
    }
}
