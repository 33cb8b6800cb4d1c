/*
 * Parcelable creator that rebuilds AdTagParcelable objects from a parcel and allocates
 * AdTagParcelable arrays of the requested length.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator8 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AdTagParcelable(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdTagParcelable[i];
    }
}
