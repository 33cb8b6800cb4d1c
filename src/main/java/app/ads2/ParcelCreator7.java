/*
 * Parcelable creator that reads a ParcelableValue from a parcel, keeping only one string field and
 * skipping all others.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

public final class ParcelCreator7 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int N = Preconditions.readHeader(parcel);
        String keyId = null;
        while (parcel.dataPosition() < N) {
            int i = parcel.readInt();
            // The low 16 bits of each field header give its id; id 15 is read as the string, and
            // any other id is skipped, so a parcel without it yields a null string.
            if (((char) i) == 15) {
                keyId = Preconditions.readString(parcel, i);
            } else {
                Preconditions.skipUnknownField(parcel, i);
            }
        }
        // Confirms reading stopped at the declared end of the object before the value is built.
        Preconditions.checkHeaderEnd(parcel, N);
        return new ParcelableValue(keyId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableValue[i];
    }
}
