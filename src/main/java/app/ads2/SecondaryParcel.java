package app.ads2;

import android.os.Parcel;

/** Restored by SecondaryParcelCreator; the tree names none of its fields, so nothing is read. */
public final class SecondaryParcel {
    public SecondaryParcel(Parcel parcel) {
    }
}
