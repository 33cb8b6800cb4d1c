/*
 * Serves two fixed strings over Binder. Local callers read them through getId and getName, and
 * remote callers through transaction codes 1 and 2. asInterface turns a binder into an
 * IdentifierService, reusing a same-process object or wrapping a remote one in a proxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class MuteThisAdReasonStub extends AbstractStub implements IdentifierService {
    public final String firstReason;

    public final String secondReason;

    public MuteThisAdReasonStub(String str, String str2) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.firstReason = str;
        this.secondReason = str2;
    }

    /**
     * A null binder yields null. A local interface that implements IdentifierService is returned
     * as it is, and anything else gets a new MuteThisAdReasonProxy.
     */
    public static IdentifierService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (queryLocalInterface instanceof IdentifierService) {
            return (IdentifierService) queryLocalInterface;
        }
        return new MuteThisAdReasonProxy(iBinder);
    }

    /**
     * Code 1 writes the first string and code 2 the second, each after the no-exception marker;
     * any other code returns false, so the transaction counts as unhandled. The incoming parcel
     * and the flags are not read.
     */
    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            String str = this.firstReason;
            parcel2.writeNoException();
            parcel2.writeString(str);
            return true;
        } else if (i != 2) {
            return false;
        } else {
            String str2 = this.secondReason;
            parcel2.writeNoException();
            parcel2.writeString(str2);
            return true;
        }
    }

    @Override
    public final String getId() throws RemoteException {
        return this.firstReason;
    }

    @Override
    public final String getName() throws RemoteException {
        return this.secondReason;
    }
}
