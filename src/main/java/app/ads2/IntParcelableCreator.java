/*
 * Rebuilds an IntParcelable from a parcel by reading tagged fields up to the end position returned
 * by the header read, keeping field 2 as the value and skipping any other field.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * A Parcelable.Creator that reads an IntParcelable (its value is field 2) from a parcel.
 */
public final class IntParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = Preconditions.readHeader(parcel);
        int value = 0;

        while (parcel.dataPosition() < position) {
            int field = parcel.readInt();
            // The cast keeps only the low 16 bits of the field header, and those bits hold the
            // field's number.
            char fieldType = (char) field;

            switch (fieldType) {
            case 2:
                value = Preconditions.readInt(parcel, field);
                break;
            // Unknown fields are stepped over rather than rejected, so a parcel that carries extra
            // fields still reads.
            default:
                Preconditions.skipUnknownField(parcel, field);
                break;
            }
        }

        Preconditions.checkHeaderEnd(parcel, position);
        // If field 2 never appears, the value stays 0.
        return new IntParcelable(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntParcelable[i];
    }
}
