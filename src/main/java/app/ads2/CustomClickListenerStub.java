package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/** Receiving side of a custom template ad's click listener (IOnCustomClickListener). */
public final class CustomClickListenerStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener";

    /** The listener behind the binder: the local object where it lives in this process, else a transport to it. */
    public static IInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local != null) {
            return local;
        }
        return new ParcelTransport(binder, DESCRIPTOR);
    }
}
