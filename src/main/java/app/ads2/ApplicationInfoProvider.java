/*
 * Supplies the ApplicationInfo of the Context taken fresh from the injected provider on each get
 * call, passing it through checkNotNull before returning it.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.parse.AppLogs;

public final class ApplicationInfoProvider implements Supplier<ApplicationInfo> {
    public final Provider3<Context> contextProvider;

    public ApplicationInfoProvider(Provider3<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public final ApplicationInfo get() {
        Context context = this.contextProvider.get();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        AppLogs.FunctionArgs.checkNotNull(applicationInfo);
        return applicationInfo;
    }
}
