package app.parcel;

import android.os.Parcelable;

/**
 * Base of the headed-parcel records: none of them carries file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
