package app.parcel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Looks at the installed play services package.
 */
public final class PlayServicesCore {

	/**
	 * The play services version this client was built against.
	 */
	public static final int version = 12451000;

	private PlayServicesCore() {
	}

	/**
	 * Returns 0 when com.google.android.gms is installed, enabled and at least minVersion; else 1
	 * when it is missing, 2 when it is older than minVersion, 3 when it is disabled.
	 */
	public static int resolveStatus(Context context, int minVersion) {
		PackageInfo info;
		try {
			info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
		} catch (PackageManager.NameNotFoundException e) {
			return 1;
		}
		if (info.versionCode < minVersion) {
			return 2;
		}
		ApplicationInfo applicationInfo = info.applicationInfo;
		if (applicationInfo != null && !applicationInfo.enabled) {
			return 3;
		}
		return 0;
	}

	/**
	 * The version code of the installed play services package, or 0 when it is not installed.
	 */
	public static int getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * The context of the installed play services package, or null when it is not installed or
	 * cannot be opened.
	 */
	public static Context getPlayContext(Context context) {
		try {
			return context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException | SecurityException e) {
			return null;
		}
	}
}
