/*
 * Rebuilds a ParcelableData from a Parcel. It reads a header giving the end position, then reads
 * tagged fields until that end. Each tag fills the string, time, error or extras. Fields that are
 * absent stay null or zero.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class ResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
       int end = Preconditions.readHeader(parcel);
       String str = null;
       Bundle extra = null;
       AdError2 error = null;
       long time = 0;
       // Each loop iteration reads one field header and lets the matching read advance the
       // position past that field.
       while(parcel.dataPosition() < end) {
           int header = parcel.readInt();
           // Casting to char keeps the low 16 bits, so header 0x00080002 selects case 2.
           switch((char)header) {
           case 1:
               str = Preconditions.readString(parcel, header);
               break;
           case 2:
               time = Preconditions.readLong(parcel, header);
               break;
           case 3:
               error = Preconditions.readParcelable(parcel, header, AdError2.CREATOR);
               break;
           case 4:
               extra = Preconditions.readBundle(parcel, header);
               break;
           default:
               // Unknown fields are skipped so that later fields are still read.
               Preconditions.skipUnknownField(parcel, header);
           }
       }
       // Checks the final position against the end taken from the header.
       Preconditions.checkHeaderEnd(parcel, end);
       return new ParcelableData(str, time, error, extra);
   }

   @Override
   public final Object[] newArray(int size) {
       return new ParcelableData[size];
   }
}
