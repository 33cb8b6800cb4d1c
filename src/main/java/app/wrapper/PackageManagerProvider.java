package app.wrapper;

import android.content.Context;

/**
 * Holds the application context through which package manager queries are made; one per
 * process.
 */
public final class PackageManagerProvider {
    private static PackageManagerProvider instance;

    public final Context context;

    public PackageManagerProvider(Context context) {
        this.context = context;
    }

    /** Returns the process's provider, made from the application context on first use. */
    public static synchronized PackageManagerProvider get(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new PackageManagerProvider(applicationContext != null ? applicationContext : context);
        }
        return instance;
    }
}
