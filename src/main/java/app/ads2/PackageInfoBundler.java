/*
 * Supplies, as an already completed future, a listener that writes the app's package name into a
 * given Bundle. When package info is present, it also writes the version code and version name.
 */
package app.ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.parse.AppLogs;

public final class PackageInfoBundler implements Producer2, Listener {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    @Override
    public final void onValue(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.applicationInfo.packageName;
        PackageInfo packageInfo = this.packageInfo;
        String str2 = null;
        // Without package info, neither the version code nor the version name is written; only pn
        // is always set.
        Integer valueOf = packageInfo == null ? null : Integer.valueOf(packageInfo.versionCode);
        bundle.putString("pn", str);
        if (valueOf != null) {
            bundle.putInt("vc", valueOf.intValue());
        }
        PackageInfo packageInfo2 = this.packageInfo;
        if (packageInfo2 != null) {
            str2 = packageInfo2.versionName;
        }
        if (str2 != null) {
            bundle.putString("vnm", str2);
        }
    }

    @Override
    public final ExecutingFuture<Listener<Bundle>> get() {
        // Wraps this object itself, so callers receive the listener at once without waiting.
        return AppLogs.immediateFuture(this);
    }

    public PackageInfoBundler(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }
}
