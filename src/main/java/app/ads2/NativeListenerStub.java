package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/** Finds the paid-event listener behind a binder: the local one, else a proxy to the remote. */
public final class NativeListenerStub {
    public static ResultCallbackInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (local instanceof ResultCallbackInterface) {
            return (ResultCallbackInterface) local;
        }
        return new PaidEventListenerStub(binder);
    }
}
