/*
 * Rebuilds a BinderClient by reading the strong binder written into the parcel, and allocates
 * arrays for bulk unparceling.
 */
package app.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelCreator implements Parcelable.Creator<BinderClient> {
    @Override
    public BinderClient createFromParcel(Parcel parcel) {
      IBinder binder = parcel.readStrongBinder();
      return new BinderClient(binder);
    }

    @Override
    public BinderClient[] newArray(int i) {
      return new BinderClient[i];
    }
  }
