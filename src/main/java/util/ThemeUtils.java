package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;

import documents.DocumentUtils;

/**
 * The theme of the document screens: the day/night mode, the dialog buttons' colour and the
 * theme's colours.
 */
public class ThemeUtils {

    /**
     * Applies the app's day/night mode to the activity's delegate.
     */
    public static void applyTheme(AppCompatDelegate delegate) {
        delegate.applyDayNight();
    }

    /**
     * Draws a dialog button's text in the accent colour; a missing button is left alone.
     */
    public static void styleButton(Button button) {
        if (button == null) return;
        button.setTextColor(DocumentUtils.getAccentColor());
    }

    /**
     * The colour that the theme gives the attribute, or 0 when the theme has none.
     */
    public static int getColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
