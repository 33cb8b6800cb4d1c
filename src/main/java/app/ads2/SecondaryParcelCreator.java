/*
 * Rebuilds SecondaryParcel objects from a Parcel and makes typed SecondaryParcel arrays for
 * Android's Parcelable machinery.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SecondaryParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SecondaryParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SecondaryParcel[i];
    }
}
