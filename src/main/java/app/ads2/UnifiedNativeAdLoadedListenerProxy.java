package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Reaches a native-ad-loaded listener in another process: code 1 hands it the loaded ad's binder. */
public final class UnifiedNativeAdLoadedListenerProxy extends BinderProxy implements ServiceCallback {
    public UnifiedNativeAdLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    @Override
    public final void onUnifiedNativeAdLoaded(NativeAdAssetSource service) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, service);
        transact(1, data);
    }
}
