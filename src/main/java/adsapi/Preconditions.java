package adsapi;

import android.util.Log;

import app.parse.AppLogs;
import app.parse.FunctionArgs;

/**
 * Log lines (tag "Ads"), provider null checks, and the number of a word that the signature hash
 * is made of.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        return FunctionArgs.checkNotNull(value);
    }

    /** A word's number: the same 32-bit hash that the rolling text hash gives it. */
    public static int codeOf(String word) {
        return (int) AppLogs.toValue(word);
    }

    public static void warn(String message, Throwable throwable) {
        AppLogs.logWarning(message, throwable);
    }

    public static void logMessage(String message) {
        Log.d(AppLogs.TAG, message);
    }
}
