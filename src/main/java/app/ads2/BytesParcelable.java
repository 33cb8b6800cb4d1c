/*
 * Parcelable holder for an integer type, an optional byte payload and integer flags, written to a
 * Parcel through the safe-parcel helpers; CREATOR is the Parcelable.Creator used to rebuild
 * instances.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import app.common.Preconditions;

public final class BytesParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BytesParcelable> CREATOR = new ResultParcelCreator2();
    public final int type;
    public final byte[] payload;
    public final int flags;

    public BytesParcelable() {
        this(1, null, 1);
    }

    public BytesParcelable(int type, byte[] payload, int flags) {
        this.type = type;
        // Keeps a private copy so later changes to the caller's array cannot alter this object; a
        // null payload stays null.
        this.payload = payload == null ? null : Arrays.copyOf(payload, payload.length);
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here is handed to finishVariableData only after all three
        // fields are written, so every field must be written between these two calls.
        int beginHeader = Preconditions.beginObjectHeader(dest);
        int type = this.type;
        dest.writeInt(262145);
        dest.writeInt(type);
        Preconditions.writeByteArray(dest, 2, this.payload, false);
        int flags2 = this.flags;
        dest.writeInt(262147);
        dest.writeInt(flags2);
        Preconditions.finishVariableData(dest, beginHeader);
    }
}
