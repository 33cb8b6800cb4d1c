/*
 * Parcelable record of a request outcome: a success flag, URL, status code, body bytes, header
 * name and value arrays, a cache flag and a duration. It is written as fields 1 to 8 in that
 * order, and CREATOR, a ResultCreator2, reads it back.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.parcel.ParcelableBase;

public final class ParcelableConfig extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ResultCreator2();
    public final boolean isSuccessful;
    public final String url;
    public final int statusCode;
    public final byte[] body;
    public final String[] headerNames;
    public final String[] headerValues;
    public final boolean fromCache;
    public final long durationMs;

    public ParcelableConfig(boolean isSuccessful, String url, int statusCode, byte[] body, String[] headerNames, String[] headerValues, boolean fromCache, long durationMs) {
        this.isSuccessful = isSuccessful;
        this.url = url;
        this.statusCode = statusCode;
        this.body = body;
        this.headerNames = headerNames;
        this.headerValues = headerValues;
        this.fromCache = fromCache;
        this.durationMs = durationMs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishWriteHeader once the last field has
        // been written.
        int headerStart = Preconditions.beginObjectHeader(parcel);
        // Each header int packs the value size in the high 16 bits and the field id in the low 16 bits.
        int successValue = this.isSuccessful ? 1 : 0;
        // 262145 is 4 << 16 | 1, a 4-byte value for field 1, followed by the int 1 or 0 for the
        // success flag.
        parcel.writeInt(262145);
        parcel.writeInt(successValue);
        Preconditions.writeString(parcel, 2, this.url, false);
        int statusCode = this.statusCode;
        // 262147 is 4 << 16 | 3, so the status code is field 3; fields 2, 4, 5 and 6 write their
        // own headers through the Preconditions helpers.
        parcel.writeInt(262147);
        parcel.writeInt(statusCode);
        Preconditions.writeByteArray(parcel, 4, this.body, false);
        Preconditions.writeStringArray(parcel, 5, this.headerNames, false);
        Preconditions.writeStringArray(parcel, 6, this.headerValues, false);
        int fromCacheValue = this.fromCache ? 1 : 0;
        parcel.writeInt(262151);
        parcel.writeInt(fromCacheValue);
        long durationMs = this.durationMs;
        // 524296 is 8 << 16 | 8: the duration is a long, so its size is 8 bytes, and it is field
        // 8.
        parcel.writeInt(524296);
        parcel.writeLong(durationMs);
        Preconditions.finishWriteHeader(parcel, headerStart);
    }
}
