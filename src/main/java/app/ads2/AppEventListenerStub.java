package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Turns the binder of the loader builder's transaction 3 back into its listener. The listener
 * lives in this process, so the binder's local interface is the object itself; a binder with no
 * such object gives null.
 */
public final class AppEventListenerStub {
    private AppEventListenerStub() {
    }

    public static NativeAdCallback3 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        try {
            IInterface local = binder.queryLocalInterface(binder.getInterfaceDescriptor());
            return local instanceof NativeAdCallback3 ? (NativeAdCallback3) local : null;
        } catch (RemoteException e) {
            return null;
        }
    }
}
