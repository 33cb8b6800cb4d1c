package app.common;

import java.util.concurrent.atomic.AtomicReference;

import app.ads2.ThrowingConsumer;
import app.parse.AppLogs;
import app.parse.FunctionArgs;

/**
 * Listener calls, log lines (tag "Ads"), provider null checks and hash sizing of the ads client.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** Calls action on the listener that ref holds, if any; see FunctionArgs.runIfPresent. */
    public static <T> void applyToListener(AtomicReference<T> ref, ThrowingConsumer<? super T> action) {
        FunctionArgs.runIfPresent(ref, action);
    }

    public static void logError(String message, Throwable throwable) {
        AppLogs.logError(message, throwable);
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        return FunctionArgs.checkNotNull(value);
    }

    /**
     * A hash table capacity that holds expectedSize entries without growing at the default load
     * factor of 0.75.
     */
    public static int hashCapacity(int expectedSize) {
        if (expectedSize < 3) {
            if (expectedSize < 0) {
                throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
            }
            return expectedSize + 1;
        }
        if (expectedSize < 1 << 30) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
