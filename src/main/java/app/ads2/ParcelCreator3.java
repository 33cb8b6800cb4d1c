/*
 * Parcelable creator that rebuilds UuidBlob objects from a Parcel and allocates UuidBlob arrays of
 * the requested size.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int n) {
        return new UuidBlob[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UuidBlob(parcel);
    }
}
