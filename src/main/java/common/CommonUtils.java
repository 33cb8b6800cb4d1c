/*
 * Forwards argument checks and safe-parcel reads and writes to app.common.Preconditions under its
 * callers' names, adding no logic of its own. Each field reader takes the parcel and the header
 * value for that field. finishRead checks that reading ended at the given end position. endHeader
 * completes the object that beginHeader opened.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * Argument checks and the parcel reader and writer calls, under the names its callers use.
 */
public final class CommonUtils {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static int readHeader(Parcel parcel) {
        return Preconditions.readHeader(parcel);
    }

    public static String readString(Parcel parcel, int header) {
        return Preconditions.readString(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return Preconditions.readParcelable(parcel, header, creator);
    }

    public static long readLongField(Parcel parcel, int header) {
        return Preconditions.readLong(parcel, header);
    }

    public static int readIntField(Parcel parcel, int header) {
        return Preconditions.readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return Preconditions.readBoolean(parcel, header);
    }

    public static int readFieldSize(Parcel parcel, int header) {
        return Preconditions.readSize(parcel, header);
    }

    /**
     * Passes along both the field's read size and the size the caller expects.
     */
    public static void checkSize(Parcel parcel, int header, int size, int expected) {
        Preconditions.checkSize(parcel, header, size, expected);
    }

    public static void skipField(Parcel parcel, int header) {
        Preconditions.skipUnknownField(parcel, header);
    }

    public static void finishRead(Parcel parcel, int end) {
        Preconditions.checkHeaderEnd(parcel, end);
    }

    public static int beginHeader(Parcel parcel) {
        return Preconditions.beginObjectHeader(parcel);
    }

    /**
     * writeNull is passed on unchanged and decides how a null value is written.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        Preconditions.writeString(parcel, id, value, writeNull);
    }

    /**
     * sizePosition is the value that beginHeader returned.
     */
    public static void endHeader(Parcel parcel, int sizePosition) {
        Preconditions.finishVariableData(parcel, sizePosition);
    }

    private CommonUtils() {
    }
}
