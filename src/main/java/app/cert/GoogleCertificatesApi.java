/*
 * Binder interface with three remote calls: resolve a CertRequest to a CertificateResult, check a
 * CertQuery against a CertificateCallback and return a boolean, and report whether the service is
 * available.
 */
package app.cert;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;
import app.parcel.CertQuery;
import app.parcel.CertRequest;
import app.parcel.CertificateResult;

public interface GoogleCertificatesApi extends IInterface {
    CertificateResult getServiceForRequest(CertRequest certRequest) throws RemoteException;

    boolean checkCertificate(CertQuery certQuery, CertificateCallback certificateCallback) throws RemoteException;

    boolean isAvailable() throws RemoteException;
}
