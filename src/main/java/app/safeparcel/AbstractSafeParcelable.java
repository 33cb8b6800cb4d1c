package app.safeparcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written in the safe-parcel layout (an object header, then fields each
 * led by an id and size header). They hold no file descriptors.
 */
public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
