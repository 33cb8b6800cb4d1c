/*
 * Acts as a client-side proxy that turns three method calls into binder transactions 5, 6 and 7.
 * Each call builds a request parcel, writes its arguments, sends it with transact and decodes the
 * reply. The reply parcel is recycled once the result has been read from it.
 */
package app.cert;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;
import app.ipc.ParcelUtils;
import app.ipc.RemoteInterfaceProxy;
import app.parcel.CertQuery;
import app.parcel.CertRequest;
import app.parcel.CertificateResult;

/** Client-side proxy for the Google certificates binder interface. */
public final class GoogleCertificatesClient extends RemoteInterfaceProxy implements GoogleCertificatesApi {

  public GoogleCertificatesClient(IBinder binder) {
    super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
  }

  @Override
  public final CertificateResult getServiceForRequest(CertRequest request) throws RemoteException {
    Parcel in = obtainRequestParcel();
    ParcelUtils.writeParcelable(in, request);
    // Transaction 6 returns the reply parcel, and a CertificateResult is read from it.
    Parcel out = transact(6, in);
    CertificateResult result = ParcelUtils.readParcelable(out, CertificateResult.CREATOR);
    out.recycle();
    return result;
  }

  @Override
  public final boolean checkCertificate(CertQuery query, CertificateCallback callback)
      throws RemoteException {
    Parcel in = obtainRequestParcel();
    ParcelUtils.writeParcelable(in, query);
    // The callback is sent as a binder, so the remote side can call back into it.
    ParcelUtils.writeStrongInterface(in, callback);
    Parcel out = transact(5, in);
    // The reply holds an int, and any non-zero value means true.
    boolean result = out.readInt() != 0;
    out.recycle();
    return result;
  }

  @Override
  public final boolean isAvailable() throws RemoteException {
    // Transaction 7 sends the request parcel with no arguments added.
    Parcel out = transact(7, obtainRequestParcel());
    boolean available = ParcelUtils.readBoolean(out);
    out.recycle();
    return available;
  }
}
