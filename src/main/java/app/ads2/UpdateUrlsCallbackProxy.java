package app.ads2;

import adcore.RequestCallback;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of a remote update-URLs callback: onUris sends transaction 1 with the URI list,
 * onError transaction 2 with the message.
 */
public final class UpdateUrlsCallbackProxy extends ParcelTransport implements RequestCallback {
    public UpdateUrlsCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    @Override
    public final void onUris(List<Uri> uris) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeTypedList(uris);
        transact(1, data);
    }

    @Override
    public final void onError(String message) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(message);
        transact(2, data);
    }
}
