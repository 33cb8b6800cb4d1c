/*
 * Rebuilds a ParcelableStrings from safe-parcelable data. The header's end position bounds a loop
 * that reads one tagged field per pass. Because the Creator type is raw, both methods return
 * Object.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

/**
 * Reads a ParcelableStrings: safe-parcelable fields 1 (name), 2 (keys) and 3 (values).
 */
public final class ParcelableStringsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = Preconditions.readHeader(parcel);
        String name = null;
        // Keys and values arrive as two independent arrays, each null when its field is absent.
        String[] keys = null;
        String[] values = null;

        while (parcel.dataPosition() < position) {
            int field = parcel.readInt();
            switch ((char) field) {
            case 1:
                name = Preconditions.readString(parcel, field);
                break;
            case 2:
                keys = Preconditions.readStringArray(parcel, field);
                break;
            case 3:
                values = Preconditions.readStringArray(parcel, field);
                break;
            default:
                Preconditions.skipUnknownField(parcel, field);
                break;
            }
        }

        Preconditions.checkHeaderEnd(parcel, position);
        return new ParcelableStrings(name, keys, values);
    }

    /**
     * The array has the requested size and its elements start null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new ParcelableStrings[i];
    }
}
