package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The list screens' view type, chosen in Settings: a grid (the default) or a one-column list.
 */
public class DeviceUtils {
    public static final String PREFS = "view_type";
    public static final String KEY_GRID = "grid_mode";

    public static boolean isGridMode(Context context) {
        return prefs(context).getBoolean(KEY_GRID, true);
    }

    public static void setGridMode(Context context, boolean gridMode) {
        prefs(context).edit().putBoolean(KEY_GRID, gridMode).apply();
    }

    /**
     * True when the screens show a one-column list rather than the grid.
     */
    public static boolean isTablet(Context context) {
        return !isGridMode(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
