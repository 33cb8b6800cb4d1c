package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
       int end = ParcelReader.readHeader(parcel);
       String str = null;
       Bundle extra = null;
       AdError2 error = null;
       long time = 0;
       while(parcel.dataPosition() < end) {
           int header = parcel.readInt();
           switch((char)header) {
           case 1:
               str = ParcelReader.readString(parcel, header);
               break;
           case 2:
               time = ParcelReader.readLong(parcel, header);
               break;
           case 3:
               error = ParcelReader.readParcelable(parcel, header, AdError2.CREATOR);
               break;
           case 4:
               extra = ParcelReader.readBundle(parcel, header);
               break;
           default:
               ParcelReader.skipUnknownField(parcel, header);
           }
       }
       ParcelReader.ensureAtEnd(parcel, end);
       return new ParcelableData(str, time, error, extra);
   }

   @Override
   public final Object[] newArray(int size) {
       return new ParcelableData[size];
   }
}
