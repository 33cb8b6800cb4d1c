package app.ads2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import ads.display.TaggedValue;

/**
 * Serves the streaming response listener that RemoteStreamingResponseProxy calls: code 1 gives a
 * file descriptor to read the response from, code 2 the error that ended the request.
 */
public abstract class BaseCallbackStub extends AbstractStub implements ParcelFileReceiver {
    public BaseCallbackStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            onFileDescriptor(ParcelUtil.readParcelable(data, ParcelFileDescriptor.CREATOR));
        } else if (code == 2) {
            onPayload(ParcelUtil.readParcelable(data, TaggedValue.CREATOR));
        } else {
            return false;
        }
        reply.writeNoException();
        return true;
    }
}
