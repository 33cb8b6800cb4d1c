/*
 * Rebuilds AdTagParcelable objects from a Parcel and makes typed arrays of them for Android's
 * Parcelable machinery.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AdTagParcelable(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdTagParcelable[i];
    }
}
