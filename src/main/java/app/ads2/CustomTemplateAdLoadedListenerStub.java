/*
 * Binder stub base for a template-ad-loaded listener. asInterface turns an IBinder into an
 * IAdResponseCallback, and dispatchTransact turns incoming transaction 1 into an onResult call
 * with the ad template it carries.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomTemplateAdLoadedListenerStub extends AbstractStub implements IAdResponseCallback {
    public CustomTemplateAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    public static IAdResponseCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
        if (queryLocalInterface instanceof IAdResponseCallback) {
            return (IAdResponseCallback) queryLocalInterface;
        }
        return new IAdResponseCallbackProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled, and returning false reports any other code as
        // unhandled.
        if (i != 1) {
            return false;
        }
        // A null binder gives a null ad template, and that null is still passed to onResult.
        IBinder readStrongBinder = parcel.readStrongBinder();
        AdTemplate adView = null;
        if (readStrongBinder != null) {
            // A local ad object is used as it is, and a remote binder is wrapped in AdViewProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (queryLocalInterface instanceof AdTemplate) {
                adView = (AdTemplate) queryLocalInterface;
            } else {
                adView = new AdViewProxy(readStrongBinder);
            }
        }
        onResult(adView);
        // This is written only after onResult returns, so an exception from onResult propagates
        // instead of a success reply.
        parcel2.writeNoException();
        return true;
    }
}
