/*
 * Rebuilds a StringPairParcelable from a parcel. It reads the object header to get the end
 * position, then loops over the fields, keeping ids 1 and 2 as strings and skipping any other id.
 * It checks the end position before constructing the object. An id that never appears leaves its
 * string null.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class StringPairParcelableCreator implements Parcelable.Creator<StringPairParcelable> {
    @Override
    public final StringPairParcelable createFromParcel(Parcel parcel) {
        // Field ids 1 and 2 as StringPairParcelable writes them; other ids are skipped.
        int end = Preconditions.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id; for example, header 65537
            // (0x10001) gives id 1.
            switch ((char) header) {
                case 1:
                    first = Preconditions.readString(parcel, header);
                    break;
                case 2:
                    second = Preconditions.readString(parcel, header);
                    break;
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new StringPairParcelable(first, second);
    }

    @Override
    public final StringPairParcelable[] newArray(int size) {
        return new StringPairParcelable[size];
    }
}
