package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for a mute-this-ad reason: code 1 reads its id, code 2 its name (the codes that
 * MuteThisAdReasonStub answers).
 */
public final class MuteThisAdReasonProxy extends ParcelTransport implements IdentifierService {
    public MuteThisAdReasonProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final String getName() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainParcel());
        String name = reply.readString();
        reply.recycle();
        return name;
    }
}
