package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote content-ad-loaded listener: setCallback sends the loaded ad's binder
 * under transaction 1.
 */
public final class ContentAdLoadedProxy extends ParcelTransport implements IAdCallback {
    public ContentAdLoadedProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    }

    @Override
    public final void setCallback(NativeContentInterface nativeContentInterface) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, nativeContentInterface);
        transact(1, data);
    }
}
