/*
 * Client-side proxy for CertDataApi that sends each call as a binder transaction on the supplied
 * IBinder, using code 1 for the certificate data and code 2 for the count.
 */
package app.cert;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;
import app.ipc.RemoteInterfaceProxy;
import app.view.ViewUtils;

public final class CertDataProxy extends RemoteInterfaceProxy implements CertDataApi {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getCertCount() throws RemoteException {
        Parcel transact = transact(2, obtainRequestParcel());
        int readInt = transact.readInt();
        // The reply parcel is recycled only after its int has been read, since a recycled parcel
        // must not be read.
        transact.recycle();
        return readInt;
    }

    @Override
    public final CertificateCallback getCertData() throws RemoteException {
        return ViewUtils.readCallback(transact(1, obtainRequestParcel()));
    }
}
