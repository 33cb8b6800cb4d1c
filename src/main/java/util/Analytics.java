package util;

import android.os.Bundle;
import android.util.Log;

import model.RootInfo;

/**
 * The events of the document screens: screens shown, roots browsed and files opened, by type.
 */
public class Analytics {
    public static final String TAG = "Analytics";
    public static final String FILE_TYPE = "file_type";

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, Bundle params) {
        Log.i(TAG, event + (params != null ? " " + params : ""));
    }

    /**
     * Logs the event with the root's kind, e.g. "browse_storage".
     */
    public static void logRootEvent(String event, RootInfo root) {
        logEvent(event + "_" + (root != null ? root.rootId : "unknown"));
    }
}
