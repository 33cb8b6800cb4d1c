/*
 * A Binder client proxy that fetches three values from a remote object through parcel transactions
 * under a fixed interface descriptor.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class ResponseInfoProxy extends ParcelTransport implements NativeAdComponents {
  public ResponseInfoProxy(IBinder binder) {
    super(
        binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
  }

  @Override
  public final String getHeadline() throws RemoteException {
    // Transaction codes 1, 2 and 3 select the headline, body and image list on the remote side.
    // Each reply is read fully before the parcel is recycled, because the parcel must not be used
    // after recycle.
    Parcel parcel = this.transactAndRead(1, this.obtainRequest());
    String value = parcel.readString();
    parcel.recycle();
    return value;
  }

  @Override
  public final String getBody() throws RemoteException {
    Parcel parcel = this.transactAndRead(2, this.obtainRequest());
    String value = parcel.readString();
    parcel.recycle();
    return value;
  }

  @Override
  public final List<ParcelableData> getImages() throws RemoteException {
    Parcel parcel = this.transactAndRead(3, this.obtainRequest());
    // The list is rebuilt from the reply using the ParcelableData creator.
    ArrayList list = parcel.createTypedArrayList(ParcelableData.CREATOR);
    parcel.recycle();
    return list;
  }
}
