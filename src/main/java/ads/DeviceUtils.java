package ads;

import android.content.Context;

/**
 * The cloud clients' keys, read from the remote config when the main screen starts (null until
 * then), and the list view type chosen in the settings: grid or list.
 */
public class DeviceUtils {
    public static String googleDriveClientId;
    public static String googleDriveClientSecret;
    public static String dropboxClientId;
    public static String dropboxClientKey;

    /**
     * False (list) until the settings screen sets grid.
     */
    public static boolean isGridMode(Context context) {
        return context.getSharedPreferences("ViewType", 0).getBoolean("gridMode", false);
    }

    public static void setGridMode(Context context, boolean gridMode) {
        context.getSharedPreferences("ViewType", 0).edit().putBoolean("gridMode", gridMode).apply();
    }
}
