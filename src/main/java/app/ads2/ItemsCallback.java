/*
 * Binder interface that delivers a list of ParcelableMetadata items to the receiver.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ItemsCallback extends IInterface {
    void onItemsReceived(List<ParcelableMetadata> list) throws RemoteException;
}
