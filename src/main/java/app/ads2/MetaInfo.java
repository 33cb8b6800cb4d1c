package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The reward item of a rewarded ad: its type and its amount.
 */
public interface MetaInfo extends IInterface, AdInfoService {
    String getIdentifier() throws RemoteException;

    int getVersion() throws RemoteException;
}
