/*
 * Rebuilds a ParcelableFlags from a safe-parcel layout. It reads the header to find where the
 * object ends, then reads tagged fields until that point, keeping three booleans and skipping
 * anything else.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

/**
 * A Parcelable.Creator that reads a ParcelableFlags object from a parcel.
 */
public final class FlagsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned is the end position of this object's data, and it bounds the loop
        // below.
        int position = Preconditions.readHeader(parcel);
        boolean booleanX = false;
        boolean booleanY = false;
        boolean booleanZ = false;

        while (parcel.dataPosition() < position) {
            int field = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header, which hold the field id.
            char fieldType = (char) field;

            switch (fieldType) {
            // Field ids 2, 3 and 4 fill the three flags in order. A flag that is absent stays
            // false.
            case 2:
                booleanX = Preconditions.readBoolean(parcel, field);
                break;
            case 3:
                booleanY = Preconditions.readBoolean(parcel, field);
                break;
            case 4:
                booleanZ = Preconditions.readBoolean(parcel, field);
                break;
            default:
                // Unknown ids are skipped using the size in their header, so newer writers with
                // extra fields can still be read.
                Preconditions.skipUnknownField(parcel, field);
                break;
            }
        }

        // This confirms the read stopped exactly at the recorded end position.
        Preconditions.checkHeaderEnd(parcel, position);
        return new ParcelableFlags(booleanX, booleanY, booleanZ);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableFlags[i];
    }
}
