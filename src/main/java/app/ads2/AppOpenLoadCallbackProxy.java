/*
 * Client-side Binder proxy for the app-open ad load callback: each method writes its argument into
 * a parcel from obtainParcel and sends it with a fixed transaction code.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppOpenLoadCallbackProxy extends BinderProxy implements Stub {
  public AppOpenLoadCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
  }

  @Override
  public final void onAdFailedToLoad(AdError2 adError) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeAdError(parcel, adError);
    // Code 3 carries an AdError2, code 1 the onAdLoaded argument and code 2 an int; the receiving
    // side must use the same numbering.
    sendTransaction(3, parcel);
  }


  @Override
  public final void onAdLoaded(RemoteServiceInterface error) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, error);
    sendTransaction(1, parcel);
  }

  @Override
  public final void onAdFailedToLoad(int i) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeInt(i);
    sendTransaction(2, parcel);
  }
}
