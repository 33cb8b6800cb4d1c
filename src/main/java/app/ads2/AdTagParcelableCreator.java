/*
 * Rebuilds AdTagParcelable objects from a Parcel and allocates arrays of them, as Android's
 * Parcelable mechanism requires of a creator.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdTagParcelableCreator implements Parcelable.Creator<AdTagParcelable> {
    @Override
    public final AdTagParcelable createFromParcel(Parcel parcel) {
        return new AdTagParcelable(parcel);
    }

    @Override
    public final AdTagParcelable[] newArray(int size) {
        return new AdTagParcelable[size];
    }
}
