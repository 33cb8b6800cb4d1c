package app.config;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelables in binder calls: a presence int (0 for null, 1 before a value), then the value. */
public final class ParcelWriter {
    private ParcelWriter() {}

    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
