/*
 * Holds argument checks that throw at once, and thin forwards to app.common.Preconditions for
 * writing and reading safe-parcel fields. Writing brackets an object's fields between
 * beginObjectHeader and finishObjectHeader; reading brackets them between validateObjectHeader and
 * ensureAtEnd, with skipUnknownField for fields a reader does not handle. Several forwards have
 * other names than their targets, so check the target before changing a call.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Argument checks, and the safe-parcel writer and reader under the names that the service
 * request classes call; the layout is app.common.Preconditions'.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of raising a second
            // NullPointerException.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** Returns the string, or throws IllegalArgumentException when it is null or empty. */
    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty is true for null and for length 0, so a string of spaces still passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            // Thrown with no message, so only the stack trace shows which check failed.
            throw new IllegalStateException();
        }
    }

    /** True when both are null or a.equals(b). */
    public static boolean equal(Object a, Object b) {
        // a == b also covers both being null; when a is not null, its own equals decides, so
        // equal(a, b) can differ from equal(b, a).
        return a == b || (a != null && a.equals(b));
    }

    // ---- writing ----

    public static int beginObjectHeader(Parcel parcel) {
        // The returned position is the start that finishObjectHeader takes once all fields are
        // written.
        return app.common.Preconditions.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        // Forwards to finishVariableData; call it after the object's last field, with the start
        // from beginObjectHeader.
        app.common.Preconditions.finishVariableData(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        app.common.Preconditions.writeString(parcel, id, value, writeNull);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        app.common.Preconditions.writeIBinder(parcel, id, value, writeNull);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        app.common.Preconditions.writeBundle(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags,
                                       boolean writeNull) {
        app.common.Preconditions.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value,
                                                              int flags, boolean writeNull) {
        app.common.Preconditions.writeTypedArray(parcel, id, value, flags, writeNull);
    }

    // ---- reading ----

    public static int validateObjectHeader(Parcel parcel) {
        // Forwards to readObjectHeader; the int it returns is the end that ensureAtEnd takes after
        // the last field is read.
        return app.common.Preconditions.readObjectHeader(parcel);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        app.common.Preconditions.verifyObjectEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Given the header of a field whose id the reader does not handle, moves past that field.
        app.common.Preconditions.skipUnknownField(parcel, header);
    }

    /**
     * Each read takes the header of its own field; this one forwards to readInteger, and
     * readIBinderValue forwards to readStrongBinder.
     */
    public static int readIntValue(Parcel parcel, int header) {
        return app.common.Preconditions.readInteger(parcel, header);
    }

    public static boolean readBooleanValue(Parcel parcel, int header) {
        return app.common.Preconditions.readBoolean(parcel, header);
    }

    public static String readStringValue(Parcel parcel, int header) {
        return app.common.Preconditions.readString(parcel, header);
    }

    public static IBinder readIBinderValue(Parcel parcel, int header) {
        return app.common.Preconditions.readStrongBinder(parcel, header);
    }

    public static Bundle readBundleValue(Parcel parcel, int header) {
        return app.common.Preconditions.readBundle(parcel, header);
    }

    public static <T extends Parcelable> T readParcelableValue(Parcel parcel, int header,
                                                               Parcelable.Creator<T> creator) {
        return app.common.Preconditions.readParcelable(parcel, header, creator);
    }

    public static <T> T[] readTypedArrayValue(Parcel parcel, int header,
                                              Parcelable.Creator<T> creator) {
        return app.common.Preconditions.readTypedArray(parcel, header, creator);
    }
}
