/*
 * Client-side proxy for a remote interscroller ad interface. Each method sends a numbered binder
 * transaction and reads its reply parcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.view.ViewUtils;
import app.dynamic.CertificateCallback;

public final class InterscrollerAdProxy extends BinderProxy implements IStatusProvider {
    public InterscrollerAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override
    public final CertificateCallback getDelegate() throws RemoteException {
        // Sends transaction code 1 and hands the reply parcel to ViewUtils.readCallback.
        return ViewUtils.readCallback(transactAndRead(1, obtainParcel()));
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        // The reply to transaction code 2 carries one boolean that ParcelUtil reads. The parcel is
        // recycled only after reading, so it must not be touched afterwards.
        Parcel transact = transactAndRead(2, obtainParcel());
        boolean readBoolean = ParcelUtil.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }
}
