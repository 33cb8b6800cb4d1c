/*
 * Gathers facts about the calling app and the ads runtime into one RequestInfo when run, typically
 * on an executor. It reads the instant-app status, a ConfigManager setting, the ad unit id, the
 * privileged-uid check, the target SDK level and two dynamite module versions. All of these come
 * from the context and config held in params.
 */
package app.ads2;

import android.content.pm.ApplicationInfo;

import ads.display.ConfigManager;
import ads.display.WebViewAdapter;
import ads.signals.AdsComponents;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Callable;

public final class AdRequestInfoCallable implements Callable<RequestInfo> {
    public final AdRequestParams params;

    public AdRequestInfoCallable(AdRequestParams adRequestParams) {
        this.params = adRequestParams;
    }

    @Override
    public final RequestInfo call() {
        // Despite its name, this holds the result of the instant-app check on the caller package.
        boolean isForeground = Wrappers.packageManager(this.params.context).isCallerInstantApp();
        ConfigManager unused = AdsComponents.instance.dataStore;
        boolean isEnabled = ConfigManager.isEnabled(this.params.context);
        String str = this.params.config.adUnitId;
        WebViewAdapter unused2 = AdsComponents.instance.platformInfo;
        boolean isPrivilegedUid = WebViewAdapter.isPrivilegedUid();
        ConfigManager unused3 = AdsComponents.instance.dataStore;
        // The target SDK stays 0 when getApplicationInfo returns null, so RequestInfo always
        // receives a number.
        int i = 0;
        ApplicationInfo applicationInfo = this.params.context.getApplicationInfo();
        if (applicationInfo != null) {
            i = applicationInfo.targetSdkVersion;
        }
        // The constructor takes the remote version of the ads dynamite module before the local
        // one. Both are looked up by the same module name on every call.
        return new RequestInfo(isForeground, isEnabled, str, isPrivilegedUid, i, DynamiteModule.getRemoteVersion(this.params.context, "com.google.android.gms.ads.dynamite"), DynamiteModule.getLocalVersion(this.params.context, "com.google.android.gms.ads.dynamite"));
    }
}
