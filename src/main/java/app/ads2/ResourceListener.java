package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder callback of the signal generator: told the signals (with or without extras), or the failure. */
public interface ResourceListener extends IInterface {
    void onSignals(String params, String signals) throws RemoteException;

    void onError(String message) throws RemoteException;

    void onSignalsWithExtras(String params, String signals, Bundle extras) throws RemoteException;
}
