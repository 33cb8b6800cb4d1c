/*
 * Rebuilds ResultParcel objects from a Parcel by walking tagged fields up to the end position
 * given in the header. If an id repeats, the last value read for it wins.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override public final Object[] newArray(int i) {
        return new ResultParcel[i];
    }

    @Override public final Object createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        int field2 = 0;
        int field1 = 0;
        String field3 = null;
        String field4 = null;
        int field5 = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the field; for example a header whose low
            // half is 3 is read as a string into field3, and any unmatched id goes to
            // skipUnknownField.
            switch((char)header) {
                case 1: {
                    field1 = Preconditions.readInt(parcel, header);
                    break;
                }
                case 2: {
                    field2 = Preconditions.readInt(parcel, header);
                    break;
                }
                case 3: {
                    field3 = Preconditions.readString(parcel, header);
                    break;
                }
                case 4: {
                    field4 = Preconditions.readString(parcel, header);
                    break;
                }
                case 5: {
                    field5 = Preconditions.readInt(parcel, header);
                    break;
                }
                default: {
                    Preconditions.skipUnknownField(parcel, header);
                }
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        // Fields missing from the parcel keep 0 or null, and the constructor takes field5 before
        // the two strings.
        return new ResultParcel(field1, field2, field5, field3, field4);
    }
}
