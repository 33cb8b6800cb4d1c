package app.ads2;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * A native ad's image across the binder: the wrapped drawable, its uri, its scale and its size in
 * pixels (transactions 1 to 5).
 */
public interface IconDrawable extends IInterface {
    CertificateCallback getDrawable() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
