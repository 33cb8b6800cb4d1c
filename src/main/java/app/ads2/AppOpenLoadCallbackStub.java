/*
 * Binder stub for the app-open ad load callback. asInterface returns the same-process
 * implementation when the binder has one and otherwise wraps the binder in a proxy. Incoming
 * transactions are routed by code: 1 delivers a loaded ad, 2 reads and discards an int, and 3
 * delivers a load error. Unknown codes return false without writing a reply.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base implementation of the abstract AppOpen interface.
 */
public abstract class AppOpenLoadCallbackStub extends AbstractStub implements Stub {
  public static Stub asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    if (local instanceof Stub) {
      return (Stub) local;
    }
    return new AppOpenLoadCallbackProxy(binder);
  }

  public AppOpenLoadCallbackStub() {
    super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
  }

  @Override
  public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    RemoteServiceInterface ad = null;
    switch (i) {
      case 1: {
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder is passed on to onAdLoaded as a null ad.
        if (readStrongBinder != null) {
          IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
          if (queryLocalInterface instanceof RemoteServiceInterface) {
            ad = (RemoteServiceInterface) queryLocalInterface;
          } else {
            ad = new RemoteServiceProxy(readStrongBinder);
          }
        }
        onAdLoaded(ad);
        break;
      }
      case 2: {
        parcel.readInt();
        break;
      }
      case 3: {
        onAdFailedToLoad(ParcelUtil.readParcelable(parcel, AdError2.CREATOR));
        break;
      }
      default: {
        return false;
      }
    }
    // Reached only for handled codes, so every handled reply starts with a no-exception marker.
    parcel2.writeNoException();
    return true;
  }
}
