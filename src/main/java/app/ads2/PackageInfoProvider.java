/*
 * Supplies the PackageInfo of the app named by the supplied ApplicationInfo. It looks the package
 * up through the supplied Context's package manager, with no extra flags.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import wrappers.PackageManagerAccess;

public final class PackageInfoProvider implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<ApplicationInfo> applicationInfoProvider;

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // The provider is cast to ApplicationInfoProvider, so passing any other Provider3 fails
        // here with ClassCastException.
        ApplicationInfo applicationInfo = ((ApplicationInfoProvider) this.applicationInfoProvider).get();
        PackageInfo packageInfo = null;
        try {
            packageInfo = PackageManagerAccess.of(context).getPackageInfo(applicationInfo.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo;
    }

    public PackageInfoProvider(Provider3<Context> provider3, Provider3<ApplicationInfo> provider32) {
        this.contextProvider = provider3;
        this.applicationInfoProvider = provider32;
    }
}
