/*
 * Parcelable wrapper for one int, written inside an object header, with an IntParcelableCreator as
 * its CREATOR.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.parcel.ParcelableBase;

public final class IntParcelable extends ParcelableBase
{
    public static final Parcelable.Creator<IntParcelable> CREATOR;
    public final int value;

    public IntParcelable(final int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int n) {
        final int beginObjectHeader = Preconditions.beginObjectHeader(out);
        final int value = this.value;
        // The fixed int written before the value is part of the layout, so both writes must stay
        // together, and in this order, inside the header.
        out.writeInt(262146);
        out.writeInt(value);
        // Closes the section that beginObjectHeader opened, using the start position it returned.
        Preconditions.finishVariableData(out, beginObjectHeader);
    }

    static {
        CREATOR = new IntParcelableCreator();
    }
}
