package common;

import android.os.Parcel;

/**
 * Argument checks and small helpers of the ads client under the names its callers use:
 * safe-parcel reading (over app.common.Preconditions) and equality. (The refresh of the ads
 * debug-logging state joins it from src/pending once ads.display.AdIdDebugUpdater compiles.)
 */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return app.common.Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String string) {
        return app.common.Preconditions.checkNotEmpty(string);
    }

    public static boolean equalOrBothNull(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Reads an object header; gives the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        return app.common.Preconditions.readHeader(parcel);
    }

    public static String readStringField(Parcel parcel, int header) {
        return app.common.Preconditions.readString(parcel, header);
    }

    public static int readIntField(Parcel parcel, int header) {
        return app.common.Preconditions.readInt(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        app.common.Preconditions.skipUnknownField(parcel, header);
    }

    /** Checks that reading stopped where the object ends. */
    public static void finishObject(Parcel parcel, int end) {
        app.common.Preconditions.checkHeaderEnd(parcel, end);
    }

    private Preconditions() {
    }
}
