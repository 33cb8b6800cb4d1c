/*
 * Binder stub for the http assets cache callback. On transaction code 1 it reads a
 * ParcelFileDescriptor from the incoming parcel and stores it in the RequestHolder's requestInfo.
 */
package app.ads2;

import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public abstract class HttpAssetsCacheCallbackStub extends AbstractStub implements IInterface {
    public HttpAssetsCacheCallbackStub() {
        super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
    }

    /**
     * Assumes this is a RequestHolder; the cast fails for any other subclass.
     */
    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Any other code returns false, meaning this stub did not handle the transaction.
        if (i != 1) {
            return false;
        }
        ((RequestHolder) this).requestInfo.set(ParcelUtil.readParcelable(parcel, ParcelFileDescriptor.CREATOR));
        return true;
    }
}
