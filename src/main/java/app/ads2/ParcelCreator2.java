/*
 * Rebuilds a CacheRequest from a parcel that is laid out as tagged fields. readHeader returns the
 * end position, and the loop reads one field header int per pass. Each field is sent by its id to
 * the matching typed reader. Once the end is reached, checkHeaderEnd validates the position and
 * the collected values go to the constructor.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

/**
 * Creates {@link CacheRequest} instances from parcels.
 */
public final class ParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // Fields that are missing from the parcel keep these defaults: 0, false, null or 0L.
        int number = 0;
        boolean flag = false;
        String text = null;
        String text2 = null;
        String tag = null;
        String data = null;
        Bundle extras = null;
        String api = null;
        long data2 = 0L;
        long delay = 0L;
        int position = Preconditions.readHeader(in);
        while (in.dataPosition() < position) {
            int param = in.readInt();
            // The char cast keeps only the low 16 bits as the field id. For example, a header of
            // 0x00050007 selects case 7, a Bundle. The full header is still passed to each reader.
            switch ((char) param) {
            case 2:
                text = Preconditions.readString(in, param);
                break;
            case 3:
                data2 = Preconditions.readLong(in, param);
                break;
            case 4:
                text2 = Preconditions.readString(in, param);
                break;
            case 5:
                tag = Preconditions.readString(in, param);
                break;
            case 6:
                data = Preconditions.readString(in, param);
                break;
            case 7:
                extras = Preconditions.readBundle(in, param);
                break;
            case 8:
                flag = Preconditions.readBoolean(in, param);
                break;
            case 9:
                delay = Preconditions.readLong(in, param);
                break;
            case 10:
                api = Preconditions.readString(in, param);
                break;
            case 11:
                number = Preconditions.readInt(in, param);
                break;
            default:
                // Ids without a case are skipped rather than treated as errors, so the loop still
                // advances past them.
                Preconditions.skipUnknownField(in, param);
            }
        }
        Preconditions.checkHeaderEnd(in, position);
        // Constructor order is not id order. For example, data2 (id 3) comes second, after text
        // (id 2).
        return new CacheRequest(text, data2, text2, tag, data, extras, flag, delay, api, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CacheRequest[size];
    }
}
