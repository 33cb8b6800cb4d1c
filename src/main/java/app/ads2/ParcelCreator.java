/*
 * Parcelable creator that rebuilds a ParcelPayload from a parcel's contents.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    return new ParcelPayload(parcel);
  }

  @Override
  public final Object[] newArray(final int count) {
    // Returns an array of the requested size with every slot null.
    return new ParcelPayload[count];
  }
}
