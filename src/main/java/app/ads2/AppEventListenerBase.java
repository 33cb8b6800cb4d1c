package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

/** The receiving side of the paid-event listener binder (PaidEventListenerStub is the sending side). */
public abstract class AppEventListenerBase extends AbstractStub implements ResultCallbackInterface {
    public AppEventListenerBase() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onResult(ParcelUtil.readTyped(data, ResultDataCreator.INSTANCE));
        reply.writeNoException();
        return true;
    }
}
