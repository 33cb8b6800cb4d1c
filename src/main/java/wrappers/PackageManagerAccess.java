/*
 * Holds one context and forwards package-info and application-info lookups to that context's
 * package manager.
 */
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The package manager of a context, for the lookups the analytics client makes about its own app.
 */
public final class PackageManagerAccess {
    public final Context context;

    public PackageManagerAccess(Context context) {
        this.context = context;
    }

    public static PackageManagerAccess of(Context context) {
        // Falls back to the given context when it has no application context.
        Context applicationContext = context.getApplicationContext();
        return new PackageManagerAccess(applicationContext != null ? applicationContext : context);
    }

    /**
     * Both lookups fetch the package manager anew on each call and throw NameNotFoundException
     * when the package is not installed.
     */
    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
