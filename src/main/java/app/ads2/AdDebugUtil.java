package app.ads2;

import ads.DebugLogState;

/** Reads the debug-logging state that AdIdDebugUpdater sets (the ad id is the debug-log one). */
public final class AdDebugUtil {
    private AdDebugUtil() {
    }

    public static boolean isDebugLoggingEnabled() {
        synchronized (DebugLogState.lock) {
            return DebugLogState.enabled && DebugLogState.verbose;
        }
    }
}
