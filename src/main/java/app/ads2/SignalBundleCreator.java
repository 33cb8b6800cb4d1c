/*
 * Rebuilds a StringBundleParcelable from a parcel. It reads the object's header to find where the
 * object ends, then reads fields up to that position, keeping the string and the bundle and
 * skipping any other id.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class SignalBundleCreator implements Parcelable.Creator<StringBundleParcelable> {
    @Override
    public final StringBundleParcelable createFromParcel(Parcel parcel) {
        // Field ids 1 (the string) and 2 (the bundle) as StringBundleParcelable writes them.
        int end = Preconditions.readHeader(parcel);
        // A field missing from the parcel stays null in the result; an id that appears twice keeps
        // its last value.
        String value = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00050002 gives id 2, the bundle.
            switch ((char) header) {
                case 1:
                    value = Preconditions.readString(parcel, header);
                    break;
                case 2:
                    bundle = Preconditions.readBundle(parcel, header);
                    break;
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new StringBundleParcelable(value, bundle);
    }

    @Override
    public final StringBundleParcelable[] newArray(int size) {
        return new StringBundleParcelable[size];
    }
}
