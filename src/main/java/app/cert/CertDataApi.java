/*
 * Binder interface with two remote calls, a certificate count and the certificate data returned as
 * a CertificateCallback.
 */
package app.cert;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface CertDataApi extends IInterface {
    int getCertCount() throws RemoteException;

    CertificateCallback getCertData() throws RemoteException;
}
