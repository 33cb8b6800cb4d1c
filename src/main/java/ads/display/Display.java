package ads.display;

import android.content.Context;
import android.content.res.Configuration;

/** The device's screen class, as the ad pings report it (tablet or phone). */
public final class Display {

    /** True when the screen is at least "large" (about 7 inches and up). */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
