/*
 * Static pass-throughs to Preconditions for argument checks, warnings and the reading side of the
 * safe-parcel layout.
 */
package app.common;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * Argument checks and the parcel reader calls, under the names its callers use.
 */
public final class CommonUtils {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static void logWarning(String message) {
        Preconditions.logWarning(message);
    }

    /**
     * Returns the position where the object ends; after the field loop, ensureAtEnd must get that
     * value to confirm the fields were read exactly.
     */
    public static int validateObjectHeader(Parcel parcel) {
        return Preconditions.readHeader(parcel);
    }

    public static String createString(Parcel parcel, int header) {
        return Preconditions.readString(parcel, header);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return Preconditions.readStringList(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return Preconditions.readLong(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return Preconditions.readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return Preconditions.readBoolean(parcel, header);
    }

    /**
     * Consumes one more int from the parcel when the header carries the 0xFFFF escape, so call it
     * once per header.
     */
    public static int readSize(Parcel parcel, int header) {
        return Preconditions.readSize(parcel, header);
    }

    /**
     * Compares a size that was already read; it reads nothing from the parcel.
     */
    public static void checkSize(Parcel parcel, int header, int size, int expected) {
        Preconditions.checkSize(parcel, header, size, expected);
    }

    /**
     * Reads the field's size first, then moves past its payload unread.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        Preconditions.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        Preconditions.checkHeaderEnd(parcel, end);
    }

    private CommonUtils() {
    }
}
