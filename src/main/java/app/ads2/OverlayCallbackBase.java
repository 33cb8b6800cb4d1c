package app.ads2;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/** The in-process ExtrasListener a banner RTB request reports its view, status or failure to. */
public abstract class OverlayCallbackBase extends Binder implements ExtrasListener {
    public abstract void onViewReady(CertificateCallback view) throws RemoteException;

    public abstract void onUpdate(IStatusProvider status) throws RemoteException;

    public abstract void onInput(AdError2 error) throws RemoteException;

    public abstract void onError(String message) throws RemoteException;

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
