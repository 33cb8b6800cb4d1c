/*
 * Parcels a single int value inside an object header. CREATOR supplies the matching reader.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.common.Preconditions;

public final class ParcelableInt extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableInt> CREATOR = new ResultCreator4();
  public final int value;

  public ParcelableInt(int val) {
    this.value = val;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = Preconditions.beginObjectHeader(dest);
    int value = this.value;
    // packed field header 0x00040002, followed by the int itself
    dest.writeInt(262146);
    dest.writeInt(value);
    Preconditions.finishVariableData(dest, header);
  }
}
