/*
 * Rebuilds a ConnectionParams from a parcel written in the header-and-field format. It reads the
 * object header to find where the object ends, then loops over field headers and dispatches on
 * each field id to fill five values. Unknown ids are skipped, and the read must stop exactly at
 * the end position.
 */
package app.cert;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Preconditions;

public final class HandshakeCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = Preconditions.validateObjectHeader(parcel);
      boolean firstFlag = false;
      int secondInt = 0;
      int firstInt = 0;
      boolean secondFlag = false;
      int thirdInt = 0;
      
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps the low 16 bits of the header, which hold the field id.
         switch((char)header) {
         case 1:
            firstInt = Preconditions.readIntValue(parcel, header);
            break;
         case 2:
            firstFlag = Preconditions.readBooleanValue(parcel, header);
            break;
         case 3:
            secondFlag = Preconditions.readBooleanValue(parcel, header);
            break;
         case 4:
            secondInt = Preconditions.readIntValue(parcel, header);
            break;
         case 5:
            thirdInt = Preconditions.readIntValue(parcel, header);
            break;
         default:
            Preconditions.skipUnknownField(parcel, header);
         }
      }

      Preconditions.ensureAtEnd(parcel, end);
      // Arguments follow field ids 1 to 5 in order, and any field missing from the parcel stays 0
      // or false.
      return new ConnectionParams(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectionParams[size];
   }
}
