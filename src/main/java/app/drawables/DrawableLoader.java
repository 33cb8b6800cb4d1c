/*
 * Loads a drawable resource through the AppCompat themed lookup while that is usable. Otherwise it
 * falls back to a plain Resources lookup, using the requested theme or the context's own theme.
 */
package app.drawables;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class DrawableLoader {
    /**
     * Shared across threads; once cleared after a NoClassDefFoundError it stays false, so every
     * later call goes straight to the plain lookup.
     */
    public static volatile boolean useThemeApi = true;

    public static Drawable loadDrawable(Context context, Context themeContext, int id, Resources.Theme theme) {
        try {
            if (useThemeApi) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(themeContext, theme) : themeContext, id);
            }
        } catch (NoClassDefFoundError error) {
            useThemeApi = false;
        } catch (IllegalStateException e) {
            // A theme context from another package gets a ContextCompat retry; for the app's own
            // package the failure is rethrown to the caller.
            if (!context.getPackageName().equals(themeContext.getPackageName())) {
                return ContextCompat.getDrawable(themeContext, id);
            }
            throw e;
        } catch (Resources.NotFoundException ignored) {
            // Fall back to loading straight from the resources below.
        }
        Resources.Theme resolvedTheme = theme == null ? themeContext.getTheme() : theme;
        Resources resources = themeContext.getResources();
        return resources.getDrawable(id, resolvedTheme);
    }
}
