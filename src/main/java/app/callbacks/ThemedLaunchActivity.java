package app.callbacks;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class ThemedLaunchActivity extends AppCompatActivity {

    /**
     * Stores whether a theme was picked ("theme" in "ThemePrefrance"); the splash and main screens
     * read it to apply the picked light or dark mode.
     */
    public static void saveThemePreference(Context context, boolean theme) {
        context.getSharedPreferences("ThemePrefrance", 0).edit().putBoolean("theme", theme).apply();
    }
}
