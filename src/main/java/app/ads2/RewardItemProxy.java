/*
 * Binder client for a remote reward item: each getter sends a numbered transaction to the remote
 * object and reads one value from the reply.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for a reward item.
 */
public final class RewardItemProxy extends ParcelTransport implements MetaInfo, AdInfoService {

  public RewardItemProxy(IBinder proxy) {
    // The interface descriptor string names the remote interface that this proxy's transactions
    // address.
    super(proxy, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
  }

  @Override
  public final String getIdentifier() throws RemoteException {
    // Transaction 1 returns a string. The reply parcel is recycled only after the value has been
    // read from it.
    Parcel retval = transactAndRead(1, obtainParcel());
    String str = retval.readString();
    retval.recycle();
    return str;
  }

  @Override
  public final int getVersion() throws RemoteException {
    // Transaction 2 returns an int, read from the reply before it is recycled.
    Parcel retval = transactAndRead(2, obtainParcel());
    int version = retval.readInt();
    retval.recycle();
    return version;
  }
}
