/*
 * Receiving side of a binder interface for adapter-creator requests. asInterface turns a raw
 * IBinder into an AdServiceInterface, and dispatchTransact unmarshals each incoming call, runs the
 * matching abstract method on the subclass and writes the reply parcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdapterCreatorStub extends AbstractStub implements AdServiceInterface {
    public AdapterCreatorStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    /**
     * A local implementation is returned when queryLocalInterface finds one in this process;
     * otherwise calls go through a proxy that marshals them over the binder.
     */
    public static AdServiceInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        if (queryLocalInterface instanceof AdServiceInterface) {
            return (AdServiceInterface) queryLocalInterface;
        }
        return new AdapterCreatorProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        AdRequestService adRequestService;
        // Each of codes 1 to 4 reads one string argument, writes the no-exception header before
        // the result, and returns true; any other code returns false as unhandled.
        if (i != 1) {
            boolean isInitialized;
            boolean isEnabled;
            if (i == 2) {
                isInitialized = isInitialized(parcel.readString());
                parcel2.writeNoException();
                ParcelUtil.writeBoolean(parcel2, isInitialized);
            } else if (i == 3) {
                adRequestService = getInfo(parcel.readString());
                parcel2.writeNoException();
                ParcelUtil.writeParcelable(parcel2, adRequestService);
            } else if (i != 4) {
                return false;
            } else {
                isEnabled = isEnabled(parcel.readString());
                parcel2.writeNoException();
                ParcelUtil.writeBoolean(parcel2, isEnabled);
            }
        } else {
            AdSessionHolder session = getSession(parcel.readString());
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, session);
        }
        return true;
    }
}
