package app.ads2;

import android.os.RemoteException;

/** The ads service's callback that a mediation adapter's load failure is reported to (ResultCallback4). */
public interface ResponseHandler {
    void handle(AdError2 error) throws RemoteException;
}
