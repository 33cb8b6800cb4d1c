package app.ads2;

import android.os.RemoteException;

/**
 * The outcome a remote request reports: success, failure with an error, or failure with a message.
 * Subclasses pass it on.
 */
public abstract class CallbackBase {
    public abstract void onSuccess() throws RemoteException;

    public abstract void onResult(AdError2 error) throws RemoteException;

    public abstract void onError(String message) throws RemoteException;
}
