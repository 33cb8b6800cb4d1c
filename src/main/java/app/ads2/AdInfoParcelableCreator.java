/*
 * Rebuilds an AdInfoParcelable from its parcel form by reading tagged fields until the object's
 * end and passing the two it knows to the constructor.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * Reads the fields AdInfoParcelable.writeToParcel writes: 2 the LocationRecord, 3 the tag.
 */
public final class AdInfoParcelableCreator implements Parcelable.Creator<AdInfoParcelable> {
    @Override
    public final AdInfoParcelable createFromParcel(Parcel parcel) {
        // The header read gives the position where this object's data ends, and the loop stops
        // there.
        int end = Preconditions.readHeader(parcel);
        LocationRecord adSize = null;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header, kept by the char cast, are the field id.
            switch ((char) header) {
                case 2:
                    adSize = Preconditions.readParcelable(parcel, header, LocationRecord.CREATOR);
                    break;
                case 3:
                    tag = Preconditions.readString(parcel, header);
                    break;
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        // A field absent from the parcel stays null.
        return new AdInfoParcelable(adSize, tag);
    }

    @Override
    public final AdInfoParcelable[] newArray(int size) {
        return new AdInfoParcelable[size];
    }
}
