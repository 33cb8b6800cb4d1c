/*
 * Throws the standard exceptions for failed checks, and writes and reads fields in the safe-parcel
 * layout. Writers call beginVariableData, write the payload, then call finishVariableData with the
 * returned start, which goes back and patches the size int; objects use the same steps with the
 * object header id. Readers call readObjectHeader for the end position, read each field's header
 * int, hand it to a typed reader or to skipUnknownField, and finish with verifyObjectEnd. A null
 * value written with writeNull becomes a size-0 field, which the nullable readers turn back into
 * null. The class keeps no state of its own; everything rides on the parcel's data position, so
 * calls must follow this order.
 */
package app.common;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.os.Parcelable;

/**
 * Argument checks, and the writer and reader of the safe-parcel layout.
 *
 * <p>An object starts with the header id 20293 and ends where the header's size says. Each field
 * starts with an int header: the field id in the low 16 bits and the payload size in the high 16
 * bits, or 0xFFFF there and the size in the next int. Readers skip ids they do not know.
 */
public final class Preconditions {

    /** Log tag of the ads client's lines. */
    public static final String TAG = "Ads";

    /** Field id of an object header. */
    private static final int OBJECT_HEADER = 20293;

    private Preconditions() {
    }

    /**
     * Returns the reference so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than failing.
     */
    public static <T> T checkNotNullWithMessage(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one throws.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkMainThread(String errorMessage) {
        // A thread without a looper gets null from myLooper, which never equals the main looper,
        // so it throws too.
        if (android.os.Looper.getMainLooper() != android.os.Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    // ---- writing ----

    /**
     * Writes an object header with a size to fill in later; returns the position where the
     * payload starts, for finishVariableData.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, OBJECT_HEADER);
    }

    public static int beginWriteHeader(Parcel parcel) {
        // Alias of beginObjectHeader; pair it with finishWriteHeader.
        return beginObjectHeader(parcel);
    }

    /**
     * Writes a field header whose size follows in the next int, written as 0 until
     * finishVariableData fills it in.
     */
    public static int beginVariableData(Parcel parcel, int id) {
        // The upper half set to all ones tells readSize that the size is in the next int; id must
        // fit in 16 bits, because its upper bits are lost under the mask. Example: id 3 gives
        // 0xFFFF0003.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder size, overwritten by finishVariableData once the payload length is known.
        parcel.writeInt(0);
        // The position just after the placeholder, where the payload begins.
        return parcel.dataPosition();
    }

    /** Fills in the size of the field or object that begins at start. */
    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits in the four bytes before start. Example: start 8 and end 20 write
        // 12 at position 4, then the position goes back to 20 so writing can go on.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishWriteHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    /** A null value writes an empty field when writeNull is set, and nothing otherwise. */
    private static boolean writeNullField(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value != null) {
            return false;
        }
        if (writeNull) {
            // A bare id is a header with size 0 in its upper half, which the readers return as
            // null.
            parcel.writeInt(id);
        }
        // True tells the caller that the field is handled and it must not write a payload.
        return true;
    }

    /** Writes a field header that carries its size in its upper half. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // size must stay below 0xFFFF, since 0xFFFF in the upper half marks an escaped size.
        // Example: id 2 with size 4 gives 0x00040002.
        parcel.writeInt(size << 16 | id);
    }

    public static void writeStringList(Parcel parcel, int id, java.util.List<String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // Same int that writeNullField writes for a null value.
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringList(value);
        finishVariableData(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (writeNullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (writeNullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStrongBinder(value);
        finishVariableData(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (writeNullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeBundle(value);
        finishVariableData(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags,
                                       boolean writeNull) {
        if (writeNullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariableData(parcel, id);
        // The value writes itself inside the field, so its own bytes count toward the patched
        // size; flags pass through unchanged.
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value,
                                                              int flags, boolean writeNull) {
        if (writeNullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeTypedArray(value, flags);
        finishVariableData(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (writeNullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeByteArray(value);
        finishVariableData(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (writeNullField(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringArray(value);
        finishVariableData(parcel, start);
    }

    // ---- reading ----

    /** Size of the field that header leads; reads the next int when the size did not fit. */
    public static int readSize(Parcel parcel, int header) {
        // Example: 0x00040002 gives 4 without reading, and 0xFFFF0003 reads the size from the next
        // int. The mask after the shift drops the sign extension, so 0x80000001 gives 0x8000
        // rather than a negative number.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        // Reads the size, so the parcel also moves past an escaped size int.
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /** Checks the size of a field whose header and size have been read already. */
    public static void checkSize(Parcel parcel, int header, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static java.util.ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Payload start, taken after readSize so that an escaped size int is already behind it.
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        java.util.ArrayList<String> value = parcel.createStringArrayList();
        // Jumps to the field's end by its declared size, not by what createStringArrayList
        // consumed, so later fields stay aligned.
        parcel.setDataPosition(position + size);
        return value;
    }

    /**
     * Reads an object header and returns the position where the object ends.
     *
     * @throws BadParcelableException if the header is not an object header or its size runs
     *                                past the parcel's data
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // The cast keeps the low 16 bits, the field id, and drops the size half.
        if ((char) header != OBJECT_HEADER) {
            throw new BadParcelableException(
                    "Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // An end below start means start plus size overflowed int; an end past dataSize means the
        // size claims more bytes than the parcel holds. Example: start 8, size 100 and dataSize 60
        // give end 108 and throw.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readHeader(Parcel parcel) {
        // Alias; its result is the end position that checkHeaderEnd expects.
        return readObjectHeader(parcel);
    }

    /**
     * @throws BadParcelableException if the fields read did not end exactly at end
     */
    public static void verifyObjectEnd(Parcel parcel, int end) {
        // Fields must end exactly at end; stopping short also throws, with the same message.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void checkHeaderEnd(Parcel parcel, int end) {
        verifyObjectEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Jumps over the payload unread; for an escaped size, readSize has already consumed the
        // size int.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInteger(Parcel parcel, int header) {
        // The size must be exactly 4, or BadParcelableException is thrown.
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        return readInteger(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static long readLong(Parcel parcel, int header) {
        // A long field must declare size 8.
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // A size-0 field, as writeNullField and writeStringList write for null, reads as null
        // without touching the payload.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Setting the position to start plus size skips any bytes that readString left inside the
        // field. The nullable readers below follow the same steps.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createByteArray reads its own length prefix, but the declared size still decides where
        // the next field starts.
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header,
                                                          Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator reads the nested value's own layout; the jump after it keeps the outer
        // reader aligned, whatever the creator consumed.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
