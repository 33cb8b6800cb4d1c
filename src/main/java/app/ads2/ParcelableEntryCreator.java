/*
 * Turns safe-parcelable data into a ParcelableEntry: it reads the end position, then each field
 * header and its value until that end, then builds the entry. Because the Creator type is raw,
 * createFromParcel returns Object and callers cast.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

/**
 * Reads a ParcelableEntry: safe-parcelable fields 1 (version), 2 (key) and 3 (value).
 */
public final class ParcelableEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = Preconditions.readHeader(parcel);
        int versionCode = 0;
        String key = null;
        String value = null;

        while (parcel.dataPosition() < position) {
            int field = parcel.readInt();
            switch ((char) field) {
            case 1:
                versionCode = Preconditions.readInt(parcel, field);
                break;
            case 2:
                key = Preconditions.readString(parcel, field);
                break;
            case 3:
                value = Preconditions.readString(parcel, field);
                break;
            // Unknown ids are skipped; a missing version stays 0 and a missing key or value stays
            // null.
            default:
                Preconditions.skipUnknownField(parcel, field);
                break;
            }
        }

        Preconditions.checkHeaderEnd(parcel, position);
        return new ParcelableEntry(versionCode, key, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableEntry[i];
    }
}
