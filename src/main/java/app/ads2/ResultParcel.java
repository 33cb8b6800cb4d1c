/*
 * A parcelable holding three ints and two strings, written as an object header followed by tagged
 * fields; CREATOR reads it back.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/** A result parcel of two ints, an int and two strings (fields 1, 2, 5, 3, 4), read by ResultParcelCreator. */
public final class ResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
    public final int field1;
    public final int field2;
    public final int field5;
    public final String field3;
    public final String field4;

    public ResultParcel(int field1, int field2, int field5, String field3, String field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field5 = field5;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = Preconditions.beginObjectHeader(dest);
        // Each int field is preceded by a header carrying its id and a size of 4 bytes.
        Preconditions.writeHeader(dest, 1, 4);
        dest.writeInt(this.field1);
        Preconditions.writeHeader(dest, 2, 4);
        dest.writeInt(this.field2);
        Preconditions.writeString(dest, 3, this.field3, false);
        Preconditions.writeString(dest, 4, this.field4, false);
        // Field 5 comes last on the wire even though it is the constructor's third argument, so
        // the wire order is ids 1 to 5.
        Preconditions.writeHeader(dest, 5, 4);
        dest.writeInt(this.field5);
        // Closes the header begun at the start, using the position saved in header.
        Preconditions.finishVariableData(dest, header);
    }
}
