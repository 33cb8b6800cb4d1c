/*
 * Binder proxy that reads two strings from a remote object: getId sends code 1 and getName sends
 * code 2, each with a request parcel taken from obtainParcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MuteReasonProxy extends BinderProxy implements IdentifierService {
    public MuteReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }
    
    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainParcel());
        // The string is read before recycle because a reply parcel must not be used once it is
        // returned to the pool.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
    
    @Override
    public final String getName() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
