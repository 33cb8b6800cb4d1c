package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told of a click that waits for confirmation: its URL when it arrives, or that it was dropped.
 */
public interface UnconfirmedClickListener extends IInterface {
    void onUnconfirmedClickUrl(String uri) throws RemoteException;

    void onUnconfirmedClick() throws RemoteException;
}
