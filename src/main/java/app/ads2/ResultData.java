package app.ads2;

import android.os.Parcel;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/**
 * The value of a paid ad event, as the ad response's "ad_event_value" gives it: its type number,
 * its precision number, the currency and the raw value. The listeners read the precision as id,
 * the currency as name and the value as timestamp. Field ids 1 to 4 follow the constructor's
 * order.
 */
public final class ResultData extends AbstractSafeParcelable {
    public final int type;
    public final int id;
    public final String name;
    public final long timestamp;

    public ResultData(int type, int id, String name, long timestamp) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = Preconditions.beginObjectHeader(out);
        out.writeInt((4 << 16) | 1);
        out.writeInt(this.type);
        out.writeInt((4 << 16) | 2);
        out.writeInt(this.id);
        Preconditions.writeString(out, 3, this.name, false);
        out.writeInt((8 << 16) | 4);
        out.writeLong(this.timestamp);
        Preconditions.finishVariableData(out, header);
    }
}
