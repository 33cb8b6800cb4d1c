/*
 * Parcelable record of a version code, flags, tag and level, created from parcels through
 * ParcelableInfoCreator.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

import app.common.Preconditions;
import app.parcel.ParcelableBase;

@ParametersAreNonnullByDefault
public final class ParcelableInfo extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();
  
  public final int flags;
  
  public final int level;
  
  public final String tag;
  
  public final int versionCode;
  
  public ParcelableInfo(int versionCode, int flags, String tag, int level) {
    this.versionCode = versionCode;
    this.flags = flags;
    this.tag = tag;
    this.level = level;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelFlags) {
    // The header position returned here must be passed to finishVariableData at the end so the
    // object's total size can be filled in.
    int header = Preconditions.beginObjectHeader(parcel);
    // Each int header packs the field size with the field id.
    int value = this.flags;
    // Fields are written in this fixed order: flags, tag as field 2, level, then versionCode. Each
    // header is followed directly by its value, so the pairs must stay adjacent.
    parcel.writeInt(262145);
    parcel.writeInt(value);
    Preconditions.writeString(parcel, 2, this.tag, false);
    value = this.level;
    parcel.writeInt(262147);
    parcel.writeInt(value);
    value = this.versionCode;
    parcel.writeInt(263144);
    parcel.writeInt(value);
    // Must be the last write, after every field, or the recorded size will not cover them all.
    Preconditions.finishVariableData(parcel, header);
  }
}
