/*
 * Tracks whether one ad unit is exposed, driven by the visible field of each VideoState event. It
 * logs a begin or end exposure event through the Firebase bridge only when that state flips.
 * Example: two visible events in a row log a single begin event. A private lock guards the flag,
 * so concurrent events log one event per change.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;
import ads.signals.AdsComponents;

public final class AdUnitExposureTracker implements AdEventListener3 {
    public final Context appContext;
    public final String adUnitId;
    public final Object lock;
    public boolean exposed;

    public final void setExposed(boolean z) {
        // When Firebase is disabled, nothing changes, not even the stored flag.
        if (!AdsComponents.instance.errorReporter.isFirebaseEnabled(this.appContext)) {
            return;
        }
        synchronized (this.lock) {
            if (this.exposed == z) {
                return;
            }
            this.exposed = z;
            // The flag is still updated without an ad unit id, but no event is logged.
            if (TextUtils.isEmpty(this.adUnitId)) {
                return;
            }
            if (this.exposed) {
                FirebaseAnalyticsBridge errorReporter = AdsComponents.instance.errorReporter;
                Context appContext = this.appContext;
                String adUnitId = this.adUnitId;
                if (errorReporter.isFirebaseEnabled(appContext)) {
                    // When the dynamite module is supported, logging is deferred through
                    // runWhenReady; otherwise the event is logged directly.
                    if (FirebaseAnalyticsBridge.isDynamiteModuleSupported(appContext)) {
                        errorReporter.runWhenReady("beginAdUnitExposure", new BeginExposureTask(adUnitId));
                    } else {
                        errorReporter.logAdUnitEvent(appContext, adUnitId, "beginAdUnitExposure");
                    }
                }
            } else {
                FirebaseAnalyticsBridge errorReporter = AdsComponents.instance.errorReporter;
                Context appContext = this.appContext;
                String adUnitId = this.adUnitId;
                if (errorReporter.isFirebaseEnabled(appContext)) {
                    if (FirebaseAnalyticsBridge.isDynamiteModuleSupported(appContext)) {
                        errorReporter.runWhenReady("endAdUnitExposure", new StringCallback(adUnitId));
                    } else {
                        errorReporter.logAdUnitEvent(appContext, adUnitId, "endAdUnitExposure");
                    }
                }
            }
        }
    }

    @Override
    public final void onAdEvent(VideoState videoState) {
        setExposed(videoState.visible);
    }

    public AdUnitExposureTracker(Context context, String str) {
        // Keeps the application context when there is one, so the tracker does not hold on to a
        // shorter-lived context such as an activity.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adUnitId = str;
        this.exposed = false;
        this.lock = new Object();
    }
}
