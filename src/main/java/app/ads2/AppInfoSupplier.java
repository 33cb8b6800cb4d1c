/*
 * Builds a PackageInfoBundler from an ApplicationInfo and a PackageInfo, each pulled from its own
 * provider. Both providers are read again on every get call.
 */
package app.ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class AppInfoSupplier implements Supplier {
  public final Provider2<ApplicationInfo> applicationInfoProvider;
  public final Provider2<PackageInfo> packageInfoProvider;

  public AppInfoSupplier(Provider2<ApplicationInfo> applicationInfo,
      Provider2<PackageInfo> packageInfo) {
    this.applicationInfoProvider = applicationInfo;
    this.packageInfoProvider = packageInfo;
  }

  @Override
  public final Object get() {
    // The application provider is cast to ApplicationInfoProvider, so any other Provider2
    // implementation here fails with ClassCastException.
    ApplicationInfo applicationInfo = ((ApplicationInfoProvider) this.applicationInfoProvider).get();
    Object packageInfo = this.packageInfoProvider.get();
    return new PackageInfoBundler(applicationInfo,
        (PackageInfo)packageInfo);
  }
}
