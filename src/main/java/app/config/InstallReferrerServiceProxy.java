/*
 * A Binder proxy for the install referrer service. getInstallReferrer writes the bundle into a
 * parcel from newParcelWithToken, sends it as transaction code 1, then reads the reply as a
 * Bundle.
 */
package app.config;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy extends RemoteProxy implements ChildWrapper {
    public InstallReferrerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel parcelNewParcelWithToken = newParcelWithToken();
        ParcelWriter.write(parcelNewParcelWithToken, bundle);
        Parcel parcelTransactForResult = transactForResult(1, parcelNewParcelWithToken);
        Bundle bundle2 = ParcelWriter.read(parcelTransactForResult, Bundle.CREATOR);
        // The reply parcel is recycled only after the Bundle has been read from it.
        parcelTransactForResult.recycle();
        return bundle2;
    }
}
