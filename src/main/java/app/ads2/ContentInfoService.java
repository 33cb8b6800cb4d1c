/*
 * Binder interface for a remote media-content object. Objects cross the process boundary as
 * wrapped CertificateCallback handles, and every method may throw RemoteException when the remote
 * call fails.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface ContentInfoService extends IInterface {
    IAdVideoController getAdInfo() throws RemoteException;

    void registerCallback(CertificateCallback mapView) throws RemoteException;

    void initialize(CertificateCallback mapView, ClickListener2 manager) throws RemoteException;

    VideoController getMediaInfo() throws RemoteException;

    void destroy() throws RemoteException;
}
