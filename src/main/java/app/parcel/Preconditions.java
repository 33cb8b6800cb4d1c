/*
 * Forwards each Parcel read or write call unchanged to app.common.Preconditions and keeps no state
 * of its own. Callers use this class's names, some of which differ from the target's. Several
 * names lead to the same call: skipUnknown and skipUnknownField skip a field alike, and
 * validateEnd and checkEnd make the same end check.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel reader and writer calls, under the names its callers use.
 */
public final class Preconditions {
    public static int readHeader(Parcel parcel) {
        return app.common.Preconditions.readHeader(parcel);
    }

    public static String readString(Parcel parcel, int header) {
        return app.common.Preconditions.readString(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return app.common.Preconditions.readParcelable(parcel, header, creator);
    }

    public static long readLong(Parcel parcel, int header) {
        return app.common.Preconditions.readLong(parcel, header);
    }

    /**
     * Makes the same call as skipUnknownField; both names must stay in step, since callers may use
     * either.
     */
    public static void skipUnknown(Parcel parcel, int header) {
        app.common.Preconditions.skipUnknownField(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        app.common.Preconditions.skipUnknownField(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return app.common.Preconditions.readBoolean(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return app.common.Preconditions.readInt(parcel, header);
    }

    public static float readFloat(Parcel parcel, int header) {
        return app.common.Preconditions.readFloat(parcel, header);
    }

    /**
     * Like checkEnd, this reaches checkHeaderEnd, so changing one name's target without the other
     * would make the two checks differ.
     */
    public static void validateEnd(Parcel parcel, int end) {
        app.common.Preconditions.checkHeaderEnd(parcel, end);
    }

    public static void checkEnd(Parcel parcel, int end) {
        app.common.Preconditions.checkHeaderEnd(parcel, end);
    }

    /**
     * Under this name, callers reach beginObjectHeader, and its return value is handed back
     * unchanged.
     */
    public static int beginHeader(Parcel parcel) {
        return app.common.Preconditions.beginObjectHeader(parcel);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        app.common.Preconditions.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        app.common.Preconditions.writeParcelable(parcel, id, value, flags, writeNull);
    }

    /**
     * Under this name, callers reach finishVariableData, with sizePosition passed through as
     * given.
     */
    public static void finishHeader(Parcel parcel, int sizePosition) {
        app.common.Preconditions.finishVariableData(parcel, sizePosition);
    }

    /**
     * Private, so the class is used only through its static forwarding methods and never
     * instantiated.
     */
    private Preconditions() {
    }
}
