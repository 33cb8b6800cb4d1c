package app.ads2;

import android.os.RemoteException;

/** Told when the ad adapters fail to initialize (IAdapterInitializationCallback). */
public interface InitializationCallback {
    void onInitializationError(String message) throws RemoteException;
}
