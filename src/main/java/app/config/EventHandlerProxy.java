/*
 * Client side of the event handler binder interface. Each call builds its parcel with
 * newParcelWithToken and sends it under a fixed code: 1 for logEvent and 2 for getEventHandlerId,
 * the same codes EventHandlerStub dispatches on.
 */
package app.config;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends RemoteProxy implements EventHandlerInterface {
    public EventHandlerProxy(IBinder b) {
        super(b, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final int getEventHandlerId() throws RemoteException {
        Parcel obtain = newParcelWithToken();
        // The reply holds a single int, and it is recycled once that int is read.
        Parcel result = transactForResult(2, obtain);
        int value = result.readInt();
        result.recycle();
        return value;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        // The write order (string, string, Bundle, long) must match the order in which the stub
        // reads them.
        obtain.writeString(str);
        obtain.writeString(str2);
        ParcelWriter.write(obtain, bundle);
        obtain.writeLong(j);
        transactNoResult(1, obtain);
    }
}
