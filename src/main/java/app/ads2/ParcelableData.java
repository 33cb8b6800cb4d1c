/*
 * Parcelable record of a tag, a timestamp, an AdError2 payload and an extras Bundle, written in
 * the safe-parcel layout. An object header comes first, then fields 1 to 4 in number order, then
 * finishVariableData closes the object opened by beginObjectHeader. The field numbers used here
 * are what a reader has to match.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

public final class ParcelableData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ResultCreator();
    public final String tag;
    public long timestamp;
    public AdError2 payload;
    public final Bundle extras;

    public ParcelableData(
            String tag,
            long timestamp,
            AdError2 payload,
            Bundle extras) {
        this.tag = tag;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position must go to finishVariableData once every field is written, or the
        // object is left unclosed.
        int beginObjectHeader = Preconditions.beginObjectHeader(out);
        Preconditions.writeString(out, 1, this.tag, false);
        long timestamp = this.timestamp;
        // header of field 2 with an 8-byte value
        out.writeInt(524290);
        out.writeLong(timestamp);
        // The payload is written with the caller's parcel flags, so it can react to them in the
        // same way as the outer write.
        Preconditions.writeParcelable(out, 3, this.payload, flags, false);
        Preconditions.writeBundle(out, 4, this.extras, false);
        Preconditions.finishVariableData(out, beginObjectHeader);
    }
}
