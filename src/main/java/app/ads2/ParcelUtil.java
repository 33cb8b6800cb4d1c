package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads and writes the values that the binder proxies and stubs pass. A parcelable goes as a
 * presence flag (1 or 0) followed by its own fields; an interface goes as its binder; a boolean
 * goes as an int.
 */
public final class ParcelUtil {
    /** The class loader that reads lists of this client's own parcelables. */
    public static final ClassLoader classLoader = ParcelUtil.class.getClassLoader();

    private ParcelUtil() {
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** Reads a parcelable written with its presence flag; null when the flag is 0. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static <T extends Parcelable> T readTypedParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.createTypedArrayList(creator);
    }

    /**
     * Writes a parcelable with its presence flag, or an interface as its binder. A null value
     * is written as an absent parcelable.
     */
    public static void write(Parcel parcel, Object value) {
        if (value == null) {
            parcel.writeInt(0);
        } else if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else if (value instanceof IInterface) {
            parcel.writeStrongBinder(((IInterface) value).asBinder());
        } else if (value instanceof IBinder) {
            parcel.writeStrongBinder((IBinder) value);
        } else {
            throw new IllegalArgumentException("Cannot write " + value.getClass().getName() + " to a parcel");
        }
    }

    public static void writeParcelable(Parcel parcel, Object value) {
        write(parcel, value);
    }

    public static void writeBundle(Parcel parcel, Object bundle) {
        write(parcel, bundle);
    }

    public static void writeUri(Parcel parcel, Object uri) {
        write(parcel, uri);
    }

    public static void writeTo(Parcel parcel, Object value) {
        write(parcel, value);
    }

    public static void writeRequest(Parcel parcel, Object value) {
        write(parcel, value);
    }

    public static void writeAdError(Parcel parcel, Object value) {
        write(parcel, value);
    }

    /**
     * Writes an interface as its binder. A null value is written as a null binder, which the
     * reader's readStrongBinder returns as null.
     */
    public static void writeStrongInterface(Parcel parcel, Object value) {
        if (value == null) {
            parcel.writeStrongBinder(null);
        } else {
            write(parcel, value);
        }
    }

    public static void writeInterface(Parcel parcel, Object value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeCallback(Parcel parcel, Object value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeBinder(Parcel parcel, Object value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeWrapper(Parcel parcel, Object value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeBinderWrapper(Parcel parcel, Object value) {
        writeStrongInterface(parcel, value);
    }
}
