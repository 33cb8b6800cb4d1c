package app.ads2;

import android.os.RemoteException;

// A remote listener handed a name and a value (CallbackInvoker calls it).
public interface CallbackClient {
    void dispatch(String packageName, String action) throws RemoteException;
}
