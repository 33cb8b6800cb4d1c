package ads.display;

import android.content.Context;

import ads.signals.AdsComponents;
import app.ads2.FirebaseAnalyticsBridge;

/**
 * The device's advertising id as last read, with its limit-ad-tracking setting, and the reports
 * of ads shown on the device to the app's analytics (an ad impression event, when the analytics
 * integration is on).
 */
public final class DeviceInfo {
    public final Object lock = new Object();
    /** Guarded by lock. */
    public String advertisingId;
    /** Guarded by lock. */
    public boolean limitAdTracking;

    public final boolean isLimitAdTrackingEnabled() {
        synchronized (this.lock) {
            return this.limitAdTracking;
        }
    }

    /** Reports that an ad of the ad unit has started showing. */
    public final void start(Context context, String adUnitId, String adInfo, int format) {
        reportImpression(context);
    }

    /** Reports a native ad's first recorded impression; false while analytics is off. */
    public final boolean initialize(Context context, String adUnitId, String adInfo, int format) {
        return reportImpression(context);
    }

    /** Reports an impression of the ad; false while analytics is off. */
    public final boolean trackImpression(Context context, String adUnitId, String adInfo, int format) {
        return reportImpression(context);
    }

    private boolean reportImpression(Context context) {
        FirebaseAnalyticsBridge analytics = AdsComponents.instance.errorReporter;
        if (!analytics.isFirebaseEnabled(context)) {
            return false;
        }
        analytics.logAdImpressionEvent(context, analytics.generateEventId(context));
        return true;
    }
}
