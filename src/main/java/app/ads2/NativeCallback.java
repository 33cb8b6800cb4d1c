package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/** Told by an RTB adapter how the rendering of a native ad went. */
public interface NativeCallback extends IInterface {
    void onNativeAdLoaded(RemoteCallbacks nativeMappingInfo) throws RemoteException;

    void onAdLoadFailed(AdError2 adErrorParcel) throws RemoteException;

    void onAdapterError(String message) throws RemoteException;
}
