/*
 * Parcelable creator that rebuilds AdError2 objects from a parcel laid out as a header followed by
 * tagged fields. It reads fields until the position reaches the end the header marks.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class ParcelCreator4 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Returns an AdError2 array of the requested length with all entries null.
        return new AdError2[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeaderEnd = Preconditions.readHeader(parcel);
        // A field missing from the parcel keeps its default here: null for the strings, nested
        // request and binder, and 0 for the int.
        String firstString = null;
        String secondString = null;
        AdError2 request = null;
        IBinder binder = null;
        int i = 0;
        while (parcel.dataPosition() < readHeaderEnd) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the field id. Ids 1 to 5
            // fill the int code, two strings, a nested AdError2 and a binder, and any other id is
            // skipped.
            switch ((char) readInt) {
                case 1:
                    i = Preconditions.readInt(parcel, readInt);
                    break;
                case 2:
                    firstString = Preconditions.readString(parcel, readInt);
                    break;
                case 3:
                    secondString = Preconditions.readString(parcel, readInt);
                    break;
                case 4:
                    request = (AdError2) Preconditions.readParcelable(parcel, readInt, AdError2.CREATOR);
                    break;
                case 5:
                    binder = Preconditions.readStrongBinder(parcel, readInt);
                    break;
                default:
                    Preconditions.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // The position is checked against the header's end before the AdError2 is constructed.
        Preconditions.checkHeaderEnd(parcel, readHeaderEnd);
        return new AdError2(i, firstString, secondString, request, binder);
    }
}
