/*
 * Builds a bundle with the given screen name and the activity's simple class name, and logs it as
 * one screen_view event per call.
 */
package util;

import android.app.Activity;
import android.os.Bundle;

/**
 * Records which screen the user is on.
 */
public class ScreenUtils {

    public static void onScreenShown(Activity activity, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", activity.getClass().getSimpleName());
        Analytics.logEvent("screen_view", params);
    }
}
