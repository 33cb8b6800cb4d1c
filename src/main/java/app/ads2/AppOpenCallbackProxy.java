/*
 * Forwards app-open full-screen content callback events to a remote Binder object under the
 * interface descriptor given to BinderProxy, with one transaction code per event from 1 to 4. Only
 * onEventThree carries data: an AdError2 that ParcelUtil writes into the parcel before sending.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppOpenCallbackProxy extends BinderProxy implements AppOpenCallback {
  public AppOpenCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
  }

  @Override
  public void onEventTwo() throws RemoteException {
    transact(2, obtainParcel());
  }

  @Override
  public void onEventFour() throws RemoteException {
    transact(4, obtainParcel());
  }

  @Override
  public void onEventOne() throws RemoteException {
    transact(1, obtainParcel());
  }

  @Override
  public void onEventThree(AdError2 p) throws RemoteException {
    Parcel p0 = obtainParcel();
    ParcelUtil.writeTo(p0, p);
    transact(3, p0);
  }
}
