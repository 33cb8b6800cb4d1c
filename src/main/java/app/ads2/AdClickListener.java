package app.ads2;

import android.os.RemoteException;

/** Told when the ad has been clicked through; set on an AdEventRelay, or a relay itself. */
public interface AdClickListener {
    void execute2() throws RemoteException;
}
