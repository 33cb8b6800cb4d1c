package app.ads2;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The in-process RemoteSignalService an interstitial RTB request reports to: ping is the load
 * finishing, register a failure with its error, unregister a failure with a message.
 */
public abstract class ReportingCallbackBase extends Binder implements RemoteSignalService {
    public abstract void onComplete() throws RemoteException;

    public abstract void onInput(AdError2 error) throws RemoteException;

    public abstract void onError(String message) throws RemoteException;

    @Override
    public final void ping() throws RemoteException {
        onComplete();
    }

    @Override
    public final void register(AdError2 error) throws RemoteException {
        onInput(error);
    }

    @Override
    public final void unregister(String message) throws RemoteException {
        onError(message);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
