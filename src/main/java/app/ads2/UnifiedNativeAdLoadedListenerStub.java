/*
 * Receives binder calls announcing a loaded unified native ad and hands that ad to
 * onUnifiedNativeAdLoaded as a NativeAdAssetSource. Both asInterface and dispatchTransact use the
 * local object when the binder lives in this process and wrap it in a proxy otherwise.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnifiedNativeAdLoadedListenerStub extends AbstractStub implements ServiceCallback {


    public UnifiedNativeAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    public static ServiceCallback asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
        if (queryLocalInterface instanceof ServiceCallback) {
            return (ServiceCallback) queryLocalInterface;
        }
        return new UnifiedNativeAdLoadedListenerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled; any other code returns false.
        if (i != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        NativeAdAssetSource unifiedNativeAd;
        // A null binder passes null to the callback.
        if (binder == null) {
            unifiedNativeAd = null;
        } else {
            // Prefer the local implementation, otherwise wrap the remote binder
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            unifiedNativeAd = queryLocalInterface instanceof NativeAdAssetSource ? (NativeAdAssetSource) queryLocalInterface : new UnifiedNativeAdProxy(binder);
        }
        onUnifiedNativeAdLoaded(unifiedNativeAd);
        // The reply carries only the no-exception header, written after the callback returns.
        parcel2.writeNoException();
        return true;
    }
}
