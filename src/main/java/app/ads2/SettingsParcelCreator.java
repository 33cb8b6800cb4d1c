/*
 * Parcelable creator that rebuilds AdLayoutParams from a parcel written as a header-bounded run of
 * tagged fields, and allocates typed arrays of them. createFromParcel reads the header of each
 * field, selects the field by its id, and leaves defaults for fields that never appear.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

public final class SettingsParcelCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new AdLayoutParams[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // readHeader returns the parcel position where this object's fields end, and the loop stops
      // there.
      int end = Preconditions.readHeader(parcel);
      String stringField2 = null;
      AdLayoutParams[] layouts = null;
      int intField3 = 0;
      int intField4 = 0;
      boolean flag5 = false;
      int intField6 = 0;
      int intField7 = 0;
      boolean flag9 = false;
      boolean flag10 = false;
      boolean flag11 = false;
      boolean flag12 = false;
      boolean flag13 = false;
      boolean flag14 = false;
      boolean flag15 = false;
      boolean flag16 = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the low 16 bits select the field, so a header of 0x0004000A gives id 10 and sets
         // flag10; the char cast keeps the id in 0..65535.
         int fieldId = 65535 & header;
         switch((char)fieldId) {
         case 2:
            stringField2 = Preconditions.readString(parcel, header);
            break;
         case 3:
            intField3 = Preconditions.readInt(parcel, header);
            break;
         case 4:
            intField4 = Preconditions.readInt(parcel, header);
            break;
         case 5:
            flag5 = Preconditions.readBoolean(parcel, header);
            break;
         case 6:
            intField6 = Preconditions.readInt(parcel, header);
            break;
         case 7:
            intField7 = Preconditions.readInt(parcel, header);
            break;
         case 8:
            // Field 8 is itself an array of AdLayoutParams read through AdLayoutParams.CREATOR, so
            // parsing nests.
            layouts = Preconditions.readTypedArray(parcel, header, AdLayoutParams.CREATOR);
            break;
         case 9:
            flag9 = Preconditions.readBoolean(parcel, header);
            break;
         case 10:
            flag10 = Preconditions.readBoolean(parcel, header);
            break;
         case 11:
            flag11 = Preconditions.readBoolean(parcel, header);
            break;
         case 12:
            flag12 = Preconditions.readBoolean(parcel, header);
            break;
         case 13:
            flag13 = Preconditions.readBoolean(parcel, header);
            break;
         case 14:
            flag14 = Preconditions.readBoolean(parcel, header);
            break;
         case 15:
            flag15 = Preconditions.readBoolean(parcel, header);
            break;
         case 16:
            flag16 = Preconditions.readBoolean(parcel, header);
            break;
         default:
            // Unknown ids, including 1, are skipped instead of failing, so a parcel with extra
            // fields still parses.
            Preconditions.skipUnknownField(parcel, header);
         }
      }

      Preconditions.checkHeaderEnd(parcel, end);
      // Fields missing from the parcel keep their defaults: null string and array, 0 for ints,
      // false for flags. Arguments follow the order of field ids, so the layouts array from id 8
      // sits between intField7 and flag9.
      return new AdLayoutParams(stringField2, intField3, intField4, flag5, intField6, intField7, layouts, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
   }
}
