/*
 * Rebuilds a ParcelableStringList from safe-parcelable data by reading tagged fields until the
 * header's end position.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

import java.util.List;

/** Reads a ParcelableStringList: the flag (id 2) and the string list (id 3). */
public final class ParcelableStringListCreator implements Parcelable.Creator<ParcelableStringList> {
    @Override
    public final ParcelableStringList createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        // Without field 2 the flag stays false; without field 3 the list stays null rather than
        // empty.
        boolean flag = false;
        List<String> values = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    flag = Preconditions.readBoolean(parcel, header);
                    break;
                case 3:
                    values = Preconditions.readStringList(parcel, header);
                    break;
                // Id 1 and every other unlisted id are skipped by their headers, so a writer with
                // extra fields still reads.
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new ParcelableStringList(flag, values);
    }

    @Override
    public final ParcelableStringList[] newArray(int size) {
        return new ParcelableStringList[size];
    }
}
