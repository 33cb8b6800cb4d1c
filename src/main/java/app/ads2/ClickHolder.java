package app.ads2;

import android.content.Context;

/**
 * Makes the exposure tracker of the ad unit being loaded: for the activity context and the ad
 * unit of the request's app info, a new one on each get.
 */
public final class ClickHolder implements Provider2<AdUnitExposureTracker> {
    public final Builder module;
    public final Provider2<Context> activityContext;
    public final Provider2<AppInfo> appInfo;

    public ClickHolder(Builder module, Provider2<Context> activityContext, Provider2<AppInfo> appInfo) {
        this.module = module;
        this.activityContext = activityContext;
        this.appInfo = appInfo;
    }

    @Override
    public final AdUnitExposureTracker get() {
        return new AdUnitExposureTracker(this.activityContext.get(), this.appInfo.get().versionInfo.adUnitId);
    }
}
