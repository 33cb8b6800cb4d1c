/*
 * Static pass-throughs to the Preconditions readers, for code that parses safe-parcel objects
 * field by field.
 */
package app.common;

import android.os.Bundle;
import android.os.Parcel;

/**
 * The safe-parcel reader calls, under the names its callers use.
 */
public final class Utils {
    /**
     * The returned end position must later be passed to validateEnd, which throws unless reading
     * stopped exactly there.
     */
    public static int readHeader(Parcel parcel) {
        return Preconditions.readHeader(parcel);
    }

    public static long readLong(Parcel parcel, int header) {
        return Preconditions.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return Preconditions.readBoolean(parcel, header);
    }

    /**
     * Returns null for a size-0 field, the form in which a null string is written.
     */
    public static String readString(Parcel parcel, int header) {
        return Preconditions.readString(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return Preconditions.readBundle(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        Preconditions.skipUnknownField(parcel, header);
    }

    public static void validateEnd(Parcel parcel, int end) {
        Preconditions.checkHeaderEnd(parcel, end);
    }

    private Utils() {
    }
}
