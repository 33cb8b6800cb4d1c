/*
 * Reports the status from PlayServicesCore.resolveStatus, but turns status 1 into 18 when the
 * com.google.android.gms package looks like it is being updated. That is judged first by an
 * installer session for the package, then by whether its application info, fetched with flag 8192,
 * reports it enabled.
 */
package app.parcel;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

public class PlayServicesAvailability {

	/**
	 * The version code of the google play services core.
	 */
	public static final int VERSION;
	public static final PlayServicesAvailability INSTANCE;

	static {
		int coreVersion = PlayServicesCore.version;
		VERSION = 12451000;
		INSTANCE = new PlayServicesAvailability();
	}

	public int checkAvailability(@RecentlyNonNull Context context, int i) {
		var status = PlayServicesCore.resolveStatus(context, i);
		var updating = true;
		// Status 18 passes through unchanged; only status 1 triggers the checks below.
		if (status != 18) {
			updating = false;
			if (status == 1) {
				List<PackageInstaller.SessionInfo> allSessions = null;
				try {
					allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
				} catch (Exception e) {
					// session list unavailable: not treated as updating
				}
				// If the session list could not be read, the enabled check is skipped as well and
				// status 1 is returned unchanged.
				if (allSessions != null) {
					for (var sessionInfo : allSessions) {
						if ("com.google.android.gms".equals(sessionInfo.getAppPackageName())) {
							updating = true;
							break;
						}
					}
					if (!updating) {
						var packageManager = context.getPackageManager();
						try {
							updating = packageManager.getApplicationInfo("com.google.android.gms", 8192).enabled;
						} catch (PackageManager.NameNotFoundException exception) {
							// A package that cannot be found leaves status 1 as is.
							updating = false;
						}
					}
				}
			}
		}

		if (updating) {
			status = 18;
		}
		return status;
	}
}
