/*
 * Binder proxy that asks the remote signal generator creator, with transaction code 2, for a
 * signal generator. It then turns the returned binder into an ICacheService.
 */
package app.ads2;

import app.dynamic.CertificateCallback;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignalGeneratorCreatorProxy extends ParcelTransport implements
                RemoteAdProvider {
    public SignalGeneratorCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }

    @Override
    public final ICacheService newProvider(CertificateCallback context, AdServiceInterface requestParcel, int id) throws RemoteException {
        android.os.Parcel parcel = obtainParcel();
        ParcelUtil.writeParcelable(parcel, context);
        ParcelUtil.writeParcelable(parcel, requestParcel);
        // A fixed int written third, after the two parcelables. The remote side reads the
        // arguments in this order.
        parcel.writeInt(210890000);
        android.os.Parcel resultParcel = transactWithReply(2, parcel);
        IBinder interfaceReference = resultParcel.readStrongBinder();
        ICacheService provider;

        // A null binder in the reply gives a null result instead of a proxy.
        if (interfaceReference == null) {
            provider = null;
        }else {
            // If the binder's interface is in this process it is used directly. Otherwise a
            // SignalGeneratorProxy wraps the remote binder.
            IInterface iInterface = interfaceReference.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            if (iInterface instanceof ICacheService) {
                provider = (ICacheService)iInterface;
            }else {
                provider = new SignalGeneratorProxy(interfaceReference);
            }
        }

        // The reply parcel is recycled only after the binder has been read from it.
        resultParcel.recycle();

        return provider;
    }
}
