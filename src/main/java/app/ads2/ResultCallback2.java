package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback2 extends IInterface {
    void call() throws RemoteException;
}
