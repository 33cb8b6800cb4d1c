package app.ads2;

import android.os.RemoteException;

/** A listener that is handed a request's AdError2 parcel (see RequestConsumer). */
public interface AppCommand {
    void process(AdError2 request) throws RemoteException;
}
