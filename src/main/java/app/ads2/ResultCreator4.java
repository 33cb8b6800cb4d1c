/*
 * A Parcelable creator that reads one length-prefixed safe-parcel object into a ParcelableInt.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class ResultCreator4 implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Used as the end position of the object: fields are read until dataPosition reaches it.
    int beforeRead = Preconditions.readHeader(parcel);
    int value = 0;
    while(parcel.dataPosition() < beforeRead) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits as the field id, so header 0x00040002 matches field 2.
      // Other fields are skipped, and a missing field 2 leaves the value at 0.
      if ((char) header != 2) {
        Preconditions.skipUnknownField(parcel, header);
      } else {
        value = Preconditions.readInt(parcel, header);
      }
    }
    Preconditions.checkHeaderEnd(parcel, beforeRead);
    return new ParcelableInt(value);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ParcelableInt[i];
  }
}
