package app.ads2;

import android.content.Context;
import android.view.View;

/**
 * The ad tracker AdTrackerProvider makes: tells the ad unit's exposure tracker when the ad starts
 * or resumes being shown (exposed) and when it pauses, finishes or closes (no longer exposed), and
 * keeps the last playback stage it was told of.
 */
public final class AdTracker implements JobScheduler {
    public final AdUnitExposureTracker exposureTracker;
    public final Context context;
    public final Object analytics;
    public final View view;
    public final AdFormat format;
    public String lastEvent;
    public boolean signalReady;

    public AdTracker(AdUnitExposureTracker exposureTracker, Context context, Object analytics, View view, AdFormat format) {
        this.exposureTracker = exposureTracker;
        this.context = context;
        this.analytics = analytics;
        this.view = view;
        this.format = format;
    }

    private void exposed(boolean exposed) {
        if (this.exposureTracker != null) {
            this.exposureTracker.setExposed(exposed);
        }
    }

    @Override
    public final void onAdClosed() {
        this.lastEvent = "closed";
        exposed(false);
    }

    @Override
    public final void onAdEvent(SignalDataHolder signalDataHolder, String str, String str2) {
        this.lastEvent = str;
    }

    @Override
    public final void onAdFinished() {
        this.lastEvent = "finished";
        exposed(false);
    }

    @Override
    public final void onAdPaused() {
        this.lastEvent = "paused";
        exposed(false);
    }

    @Override
    public final void onAdStarted() {
        this.lastEvent = "started";
        exposed(true);
    }

    @Override
    public final void onSignalReady() {
        this.signalReady = true;
    }
}
