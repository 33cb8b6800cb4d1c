/*
 * Binder interface for an event handler: it has an id query and a logEvent call that carries two
 * strings, a Bundle and a time.
 */
package app.config;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventHandlerInterface extends IInterface {
    int getEventHandlerId() throws RemoteException;

    void logEvent(String event, String publicAction, Bundle extras, long eventTime) throws RemoteException;
}
