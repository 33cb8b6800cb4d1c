/*
 * Builds the signals bundle for one ad unit and format. When the signals flag is on, get() has the
 * parent record the request's signals and fills the bundle from the bundle source. It then passes
 * the bundle and this task to a QualitySignalsWriter and returns the result through
 * Preconditions.ensure.
 */
package app.ads2;

import android.os.Bundle;

import ads.display.AdEventSink;
import ads.signals.AdsComponents;
import app.ads2.Preconditions;

public final class AdSignalsTask implements Producer2 {
    public static final Object LOCK = new Object();
    public final String adFormat;
    public final String adUnitId;
    public final BundleSource bundleProvider;
    public final MediaConfig environmentProvider;
    public final ThreadRunnable parent;
    public final AdEventSink preferences;

    public AdSignalsTask(String str, String str2, ThreadRunnable threadRunnable, BundleSource bundleSource, MediaConfig mediaConfig) {
        this.adUnitId = str;
        this.adFormat = str2;
        this.parent = threadRunnable;
        this.bundleProvider = bundleSource;
        this.environmentProvider = mediaConfig;
        // Fetched once from the shared AdsComponents instance when the task is built, not on each
        // get() call.
        this.preferences = AdsComponents.instance.networkClient.getInitState();
    }

    @Override // app.ads2.Producer2
    public final ExecutingFuture get() {
        Bundle bundle = new Bundle();
        Flag<Boolean> signalsFlag = Flags2.SIGNALS_BUNDLE_ENABLED;
        // With the flag off, the parent records nothing and the writer still runs, but with an
        // empty bundle.
        if (FlagsHolder.instance.flags.get(signalsFlag).booleanValue()) {
            this.parent.recordSignals(this.environmentProvider.adRequest);
            bundle.putAll(this.bundleProvider.getBundle());
        }
        return Preconditions.ensure(new QualitySignalsWriter(this, bundle));
    }
}
