/*
 * Parcelable key/value pair with a version code. writeToParcel writes the version as field 1, the
 * key as field 2 and the value as field 3 between an object header and its closing step.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;
import app.common.Preconditions;

public final class ParcelableEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelableEntryCreator();

    public final int versionCode;
    public final String key;
    public final String value;

    public ParcelableEntry(int versionCode, String key, String value) {
        this.versionCode = versionCode;
        this.key = key;
        this.value = value;
    }

    /**
     * Entries made without a version always get version code 1.
     */
    public ParcelableEntry(String key, String value) {
        this.versionCode = 1;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // begin marks where the header was written. finishVariableData must get this same position
        // after the last field.
        int begin = Preconditions.beginObjectHeader(out);
        // Header for field 1 with a length of 4 bytes, followed by the int itself
        out.writeInt(262145);
        out.writeInt(versionCode);
        // The false flag is passed for both strings. How nulls are treated depends on
        // Preconditions.writeString.
        Preconditions.writeString(out, 2, key, false);
        Preconditions.writeString(out, 3, value, false);
        Preconditions.finishVariableData(out, begin);
    }
}
