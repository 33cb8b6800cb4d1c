/*
 * Binder interface for four remote requests, each answered through a ParcelFileReceiver. Three
 * take a ParcelableAdInfo; loadUrl takes a URL string instead. Every method may throw
 * RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RequestService extends IInterface {
    void loadAd(ParcelableAdInfo parcelableAdInfo, ParcelFileReceiver parcelFileReceiver) throws RemoteException;
    void loadBanner(ParcelableAdInfo parcelableAdInfo, ParcelFileReceiver parcelFileReceiver) throws RemoteException;
    void loadSignals(ParcelableAdInfo parcelableAdInfo, ParcelFileReceiver parcelFileReceiver) throws RemoteException;
    void loadUrl(String url, ParcelFileReceiver parcelFileReceiver) throws RemoteException;
}
