package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.safeparcel.AbstractSafeParcelable;
import app.common.Preconditions;

/**
 * Safe-parcelable wrapper for one string, written as field 15 inside an object header.
 */
public final class ParcelableValue extends AbstractSafeParcelable {
    /**
     * Android uses CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelCreator7();
    public final String value;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header's start position is kept so finishVariableData can close the object after the
        // fields.
        int begin = Preconditions.beginObjectHeader(out);
        // Field id 15 must match the id the creator reads back.
        Preconditions.writeString(out, 15, this.value, false);
        Preconditions.finishVariableData(out, begin);
    }

    public ParcelableValue(String value) {
        this.value = value;
    }

    public ParcelableValue() {
        throw null;
    }
}
