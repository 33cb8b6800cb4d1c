package app.ads2;

import android.content.Context;

public final class ContextResolver {
    /** The application's context, or the given one where it has none (as a context under construction). */
    public static Context resolve(Context context) {
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }
}
