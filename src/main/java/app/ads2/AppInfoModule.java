/*
 * Returns the AppInfo it was built with, either from provideAppInfo or from get, which the
 * Provider2 interface calls and which simply delegates to provideAppInfo.
 */
package app.ads2;

/** Hands a component graph the request's AppInfo. */
public final class AppInfoModule implements Provider2<AppInfo> {
    public final AppInfo appInfo;

    public AppInfoModule(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final AppInfo provideAppInfo() {
        return this.appInfo;
    }

    @Override
    public final AppInfo get() {
        return provideAppInfo();
    }
}
