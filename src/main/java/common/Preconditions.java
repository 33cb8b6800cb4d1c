package common;

import android.content.Context;
import android.os.Parcel;

import ads.DebugLogState;
import ads.display.AdIdDebugUpdater;

/**
 * Argument checks and small helpers of the ads client under the names its callers use:
 * safe-parcel reading (over app.common.Preconditions), equality, and the refresh of the ads
 * debug-logging state.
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

    /** Starts a new reading of the debug-logging state unless it is known. */
    public static void refreshState(Context context) {
        synchronized (DebugLogState.lock) {
            if (DebugLogState.enabled) {
                return;
            }
        }
        new AdIdDebugUpdater(context).schedule();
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
