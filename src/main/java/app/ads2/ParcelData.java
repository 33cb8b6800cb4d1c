package app.ads2;

import android.os.Parcel;

/** Restored by ParcelCreator6; the tree names none of its fields, so nothing is read. */
public final class ParcelData {
    public ParcelData(Parcel parcel) {
    }
}
