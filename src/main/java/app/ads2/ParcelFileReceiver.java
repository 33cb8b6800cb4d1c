package app.ads2;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import ads.display.TaggedValue;

/** Notifies the receiver of data from the pipe. */
public interface ParcelFileReceiver extends IInterface {

    /** Gives the receiver a file descriptor to read data from. */
    void onFileDescriptor(ParcelFileDescriptor fd) throws RemoteException;

    /** Gives the receiver a payload. */
    void onPayload(TaggedValue payload) throws RemoteException;
}
