package util;

import android.app.Activity;
import android.provider.DocumentsContract.Document;

public class Utils {

    /**
     * Whether the activity is still there to show dialogs or take results.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isDirType(String mimeType) {
        return Document.MIME_TYPE_DIR.equals(mimeType);
    }
}
