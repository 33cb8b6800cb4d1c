/*
 * Parcelable that carries a name, a flag, a count and a label, written as four numbered fields
 * inside a safe-parcel object header. ParcelCreator5 is its creator.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;
import app.common.Preconditions;

public final class ParcelableMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableMetadata> CREATOR = new ParcelCreator5();
    public final String name;
    public final boolean enabled;
    public final int count;
    public final String label;

    public ParcelableMetadata(String name, boolean enabled, int count, String label) {
        this.name = name;
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // headerStart goes to finishVariableData at the end, so these two calls must bracket every
        // field write.
        int headerStart = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 1, this.name, false);
        boolean enabled = this.enabled;
        // field 2 header: four-byte value
        parcel.writeInt(262146);
        parcel.writeInt(enabled ? 1 : 0);
        int count = this.count;
        // field 3 header: four-byte value
        parcel.writeInt(262147);
        parcel.writeInt(count);
        Preconditions.writeString(parcel, 4, this.label, false);
        Preconditions.finishVariableData(parcel, headerStart);
    }
}
