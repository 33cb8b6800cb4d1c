package app.measurement;

import android.content.Context;
import android.content.res.Resources;

/**
 * What the flags and the app's resources offer the client: provider is set once a manager runs
 * (flags are read for real only then), and string resources are looked up by name.
 */
public final class ValueHelper {
    public static volatile ThreadUtils provider;

    /** The string resource of that name in the package, or null when there is none. */
    public static String readStringResource(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The package whose resources hold the app's ids: the app's own. */
    public static String readDefaultAppId(Context context) {
        return context.getPackageName();
    }
}
