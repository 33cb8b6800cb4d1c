/*
 * Rebuilds a ParcelableMetadata from a parcel written as tagged fields: readHeader gives the end
 * position, and each field header then picks which of four values to read until that end is
 * reached.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

public final class ParcelCreator5 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        boolean booleanField = false;
        int intField = 0;
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, while the full
            // header still goes to the readers.
            char c = (char) header;
            if (c == 1) {
                firstString = Preconditions.readString(parcel, header);
            } else if (c == 2) {
                booleanField = Preconditions.readBoolean(parcel, header);
            } else if (c == 3) {
                intField = Preconditions.readInt(parcel, header);
            } else if (c != 4) {
                Preconditions.skipUnknownField(parcel, header);
            } else {
                secondString = Preconditions.readString(parcel, header);
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new ParcelableMetadata(firstString, booleanField, intField, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableMetadata[i];
    }
}
