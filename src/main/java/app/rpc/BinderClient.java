package app.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A binder passed in a parcel: written as one strong binder.
 */
public final class BinderClient implements Parcelable {
  public static final Parcelable.Creator<BinderClient> CREATOR = new BinderParcelCreator();

  public final IBinder binder;

  public BinderClient(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStrongBinder(binder);
  }
}
