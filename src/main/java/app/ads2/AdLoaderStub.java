/*
 * Server-side binder stub for the IAdLoader interface. It maps each incoming transaction code to
 * one method of RemoteAdLoader, which concrete subclasses implement.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdLoaderStub extends AbstractStub implements RemoteAdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            sendRequest(ParcelUtil.readParcelable(parcel, LocationRecord.CREATOR));
            parcel2.writeNoException();
            return true;
        } else if (i == 2) {
            String version = getVersion();
            parcel2.writeNoException();
            parcel2.writeString(version);
            return true;
        } else if (i == 3) {
            boolean isReady = isReady();
            parcel2.writeNoException();
            ParcelUtil.writeBoolean(parcel2, isReady);
            return true;
        } else if (i == 4) {
            String name = getName();
            parcel2.writeNoException();
            parcel2.writeString(name);
            return true;
        } else if (i != 5) {
            return false;
        } else {
            // The order of reads, record and then int, mirrors the order of writes in
            // AdLoaderProxy.loadAds.
            loadAds(ParcelUtil.readParcelable(parcel, LocationRecord.CREATOR), parcel.readInt());
            parcel2.writeNoException();
            return true;
        }
    }
}
