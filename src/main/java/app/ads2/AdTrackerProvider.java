/*
 * Builds a fresh AdTracker on every get from five providers: exposure tracker, context, analytics
 * object, view and ad format. Each provider is asked for its value at call time.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

/** Makes the ad tracker (a JobScheduler) of one ad (ServiceGraph names it ViewStateFactory). */
public final class AdTrackerProvider implements Supplier<JobScheduler> {
    public final Provider3<AdUnitExposureTracker> exposureProvider;
    public final Provider3<Context> contextProvider;
    /**
     * Raw Provider3, so its value reaches AdTracker untyped and is kept there as a plain Object.
     */
    public final Provider3 analyticsProvider;
    public final Provider3<View> viewProvider;
    public final Provider3<AdFormat> formatProvider;

    public AdTrackerProvider(Provider3<AdUnitExposureTracker> exposureProvider, Provider3<Context> contextProvider, Provider3 analyticsProvider, Provider3<View> viewProvider, Provider3<AdFormat> formatProvider) {
        this.exposureProvider = exposureProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewProvider = viewProvider;
        this.formatProvider = formatProvider;
    }

    @Override
    public final JobScheduler get() {
        // Arguments follow AdTracker's constructor order. A null exposure tracker is accepted,
        // since AdTracker then skips its exposure updates.
        return new AdTracker(this.exposureProvider.get(), this.contextProvider.get(), this.analyticsProvider.get(), this.viewProvider.get(), this.formatProvider.get());
    }
}
