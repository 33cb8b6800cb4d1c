package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client side of a remote ad metadata listener: call sends transaction 1, with no arguments.
 */
public final class AdMetadataListenerProxy extends ParcelTransport implements ResultCallback2 {
    public AdMetadataListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void call() throws RemoteException {
        transact(1, obtainParcel());
    }
}
