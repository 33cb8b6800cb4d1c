package app.parse;

import android.content.Context;

import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import app.ads2.AdError2;
import app.ads2.AdsApi;
import app.ads2.ExecutingFuture;
import app.ads2.LifecycleTick;
import app.ads2.ThrowingConsumer;
import app.ads2.Tick;

/**
 * The ads client's log lines (tag "Ads"), with the checks, file and URL helpers and listener calls
 * that the same callers use. {@link FunctionArgs} is reachable here as AppLogs.FunctionArgs.
 */
public final class AppLogs {
    public static final String TAG = FunctionArgs.TAG;

    /** The same helpers as {@link app.parse.FunctionArgs}, under the name some callers give. */
    public static final class FunctionArgs extends app.parse.FunctionArgs {
        private FunctionArgs() {
        }
    }

    private AppLogs() {
    }

    /** The ads error a failure is reported by: an internal error (0) with the failure's message. */
    public static AdError2 toAdError(Throwable thrown) {
        return FunctionArgs.makeError(0, thrown.getMessage(), null);
    }

    // ---- logging ----

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void warning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    // ---- checks ----

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        return app.parse.FunctionArgs.checkNotNull(value);
    }

    public static <T> T validate(T value) {
        return app.parse.FunctionArgs.checkNotNull(value);
    }

    public static <T> T register(T value) {
        return app.parse.FunctionArgs.checkNotNull(value);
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

    /** index may point at an element or just past the last one of a sequence of size elements. */
    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? desc + " (" + index + ") must not be negative"
                    : desc + " (" + index + ") must not be greater than size (" + size + ")");
        }
        return index;
    }

    // ---- listeners ----

    /**
     * Calls action on the listener that ref holds, if any; a remote listener that fails is logged,
     * not thrown to the caller.
     */
    public static <T> void invokeIfSet(AtomicReference<T> ref, ThrowingConsumer<? super T> action) {
        app.parse.FunctionArgs.runIfPresent(ref, action);
    }

    // ---- futures ----

    /**
     * The future's value, waiting through interrupts; the thread's interrupt flag is set again
     * afterwards if one came.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---- files ----

    /** Writes data as the whole content of file; false if that failed (the failure is logged). */
    public static boolean writeBytes(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Failed to write " + file, e);
            return false;
        }
    }

    /** Deletes file, and a directory with all it holds. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    // ---- text and URLs ----

    public static String[] splitWords(String text, boolean keepApostrophes) {
        return app.parse.FunctionArgs.tokenize(text, keepApostrophes);
    }

    /** A word's number in the rolling text hash: the 32-bit hash of its characters. */
    public static long toValue(String word) {
        return word.hashCode();
    }

    /**
     * A filled tracking URL ready to send. What an offline ad's pings add (with the user agent) is
     * not shown in the tree, so the URL is sent as it is.
     */
    public static String normalize(String url, String userAgent, boolean offlineAd) {
        return url;
    }

    /** Its argument, as the value of an already completed step. */
    public static <T> T identity(T value) {
        return value;
    }

    /** A future already completed with value. */
    /**
     * The ad click URL, made ready to open. This client knows no URL macros to fill in, so the URL
     * is returned as given.
     */
    public static String prepareUrl(String url, Context context) {
        return url;
    }

    /** A resource URL with its parameters filled in; with no macros known, the URL as given. */
    public static String replaceParams(String url, Context context, boolean secure) {
        return url;
    }

    public static <V> ExecutingFuture<V> immediateFuture(V value) {
        return AdsApi.immediateFuture(value);
    }

    public static Uri appendQueryParameter(String url, String name, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(name, value).build();
    }

    /** True from Android 11 on, where reading the network type needs a phone-state permission. */
    public static boolean isRecentPlatform() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Records in the timing report, under label, the milliseconds (elapsed-realtime clock) since
     * the mark; nothing when either is missing.
     */
    public static void logEvent(LifecycleTick report, Tick mark, String label) {
        if (report == null || mark == null) {
            return;
        }
        report.track(label, Long.toString(SystemClock.elapsedRealtime() - mark.time));
    }
}
