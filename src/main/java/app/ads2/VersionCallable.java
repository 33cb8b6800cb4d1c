/*
 * Looks up this app's own version code and passes it as a decimal string, together with the
 * context and package name, to AdHelper.getSessionInfo, returning that result.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import common.Preconditions;

public final class VersionCallable implements Callable {
    public final TaskContext holder;

    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        Context context = this.holder.context;
        // If the package lookup fails, NameNotFoundException propagates out of call.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return AdsApi.AdHelper.getSessionInfo(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
    }

    public VersionCallable(TaskContext holder) {
        this.holder = holder;
    }
}
