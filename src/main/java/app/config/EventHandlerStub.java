/*
 * Server side of the event handler binder interface. dispatchTransaction sends code 1 to logEvent
 * and code 2 to getEventHandlerId, writes a no-exception marker to the reply, and returns false
 * for any other code.
 */
package app.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerStub extends BinderStub implements EventHandlerInterface {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int eventHandlerId = getEventHandlerId();
            reply.writeNoException();
            reply.writeInt(eventHandlerId);
        } else {
            // Java evaluates the arguments left to right, so they are read in exactly the order
            // the proxy writes them.
            logEvent(data.readString(), data.readString(), ParcelWriter.read(data, Bundle.CREATOR), data.readLong());
            reply.writeNoException();
        }
        return true;
    }
}
