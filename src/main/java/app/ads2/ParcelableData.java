package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import q0.public__2;
import x6.do_;

public final class ParcelableData extends do_ {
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
        int beginObjectHeader = public__2.case__4(out);
        public__2.E0(out, 1, this.tag, false);
        long timestamp = this.timestamp;
        // header of field 2 with an 8-byte value
        out.writeInt(524290);
        out.writeLong(timestamp);
        public__2.D0(out, 3, this.payload, flags, false);
        public__2.z0(out, 4, this.extras, false);
        public__2.U0(out, beginObjectHeader);
    }
}
