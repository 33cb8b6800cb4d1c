package app.config;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The Play Store's install referrer service: gives the referrer details of this install. */
public interface ChildWrapper extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
