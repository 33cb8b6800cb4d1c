/*
 * Static pass-throughs to Preconditions for argument checks, logging and the writing side of the
 * safe-parcel layout, so callers get the same exceptions and bytes under other names.
 */
package app.common;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Argument checks and the parcel writer calls, under the names its callers use.
 */
public final class Checks {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNullWithMessage(reference, errorMessage);
    }

    public static String checkNotEmpty(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    /**
     * Throws IllegalStateException with errorMessage when called from any thread other than the
     * main one.
     */
    public static void checkMainThread(String errorMessage) {
        Preconditions.checkMainThread(errorMessage);
    }

    public static void logInfo(String message) {
        android.util.Log.i(Preconditions.TAG, message);
    }

    /**
     * Returns the payload start, and the caller must hand that same value to finishObjectHeader
     * after writing the fields, which then fills in the object's size.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return Preconditions.beginObjectHeader(parcel);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        Preconditions.writeBundle(parcel, id, value, writeNull);
    }

    public static void finishObjectHeader(Parcel parcel, int sizePosition) {
        Preconditions.finishVariableData(parcel, sizePosition);
    }

    private Checks() {
    }
}
