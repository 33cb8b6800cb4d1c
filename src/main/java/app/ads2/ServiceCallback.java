package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
  public abstract void onUnifiedNativeAdLoaded(NativeAdAssetSource unifiedNativeAd) throws RemoteException;
}
