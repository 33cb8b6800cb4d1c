package util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import model.RootInfo;

/**
 * The events of the document screens: screens shown, roots browsed and files opened, by type,
 * handed to the app's analytics client (made by MyApplication at start).
 */
public class Analytics {
    public static final String FILE_TYPE = "file_type";

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, Bundle params) {
        FirebaseAnalytics.instance.logEvent(event, params);
    }

    /**
     * Logs the event with the root's kind, e.g. "browse_storage".
     */
    public static void logRootEvent(String event, RootInfo root) {
        logEvent(event + "_" + (root != null ? root.rootId : "unknown"));
    }
}
