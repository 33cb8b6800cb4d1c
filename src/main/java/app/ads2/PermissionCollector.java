/*
 * Lists the permissions the app's manifest requests whose grant flag is currently set, read from
 * the package manager's info for the app's own package.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import wrappers.PackageManagerAccess;

/**
 * Returns the permissions this app requested that are currently granted.
 */
public final class PermissionCollector implements Callable {

  public final AdsRuntime owner;

  public PermissionCollector(AdsRuntime owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() {
    Context context = ContextResolver.resolve(this.owner.appContext);
    ArrayList<String> permissions = new ArrayList<String>();
    PackageInfo packageInfo;
    try {
      // If the package can't be found, the empty list is returned instead of throwing.
      packageInfo = PackageManagerAccess.of(context)
          .getPackageInfo(context.getApplicationInfo().packageName,
              PackageManager.GET_PERMISSIONS);
    } catch (PackageManager.NameNotFoundException unused) {
      return permissions;
    }
    // Both arrays must be present, and they are read as parallel arrays by index. For example,
    // requested [A, B] with flags [GRANTED, 0] gives [A].
    if (packageInfo.requestedPermissions != null
        && packageInfo.requestedPermissionsFlags != null) {
      for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
        if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED)
            != 0) {
          permissions.add(packageInfo.requestedPermissions[i]);
        }
      }
    }
    return permissions;
  }
}
