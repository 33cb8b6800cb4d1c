/*
 * Parcelable creator that reads a header-bounded list of tagged fields into a ParcelableKeyValue.
 * Field 1 becomes the first string and field 2 the second. Any other field is skipped, and a field
 * that never appears stays null.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class StringPairCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String second = null;
        int end = Preconditions.readHeader(parcel);
        String first = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the field header, which select the case.
            switch ((char) readInt) {
                case 1:
                    first = Preconditions.readString(parcel, readInt);
                    break;
                case 2:
                    second = Preconditions.readString(parcel, readInt);
                    break;
                default:
                    Preconditions.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks the read position against the end taken from the header.
        Preconditions.checkHeaderEnd(parcel, end);
        return new ParcelableKeyValue(first, second);
    }

    public final Object[] newArray(int i2) {
        return new ParcelableKeyValue[i2];
    }
}
