/*
 * Parcelable holding a name and two string arrays, keys and values. It is written in the
 * safe-parcel format and recreated through ParcelableStringsCreator.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;
import app.common.Preconditions;

public final class ParcelableStrings extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableStrings> CREATOR = new ParcelableStringsCreator();
   public final String name;
   public final String[] keys;
   public final String[] values;

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The field ids 1 to 3 must match those the creator reads. The saved header position lets
      // finishVariableData record the object's total length at the end.
      int headerPosition = Preconditions.beginObjectHeader(out);
      Preconditions.writeString(out, 1, name, false);
      Preconditions.writeStringArray(out, 2, keys, false);
      Preconditions.writeStringArray(out, 3, values, false);
      Preconditions.finishVariableData(out, headerPosition);
   }

   public ParcelableStrings(String name, String[] keys, String[] values) {
      this.name = name;
      this.keys = keys;
      this.values = values;
   }
}
