/*
 * Fills a request bundle with quality signals, a sequence number and a session id. When one flag
 * is set, it uses the signals bundle passed in at construction. Otherwise the owning task records
 * its ad request with its parent and reads the resulting bundle from its provider. That work runs
 * under a shared class lock when a second flag is set.
 */
package app.ads2;

import android.os.Bundle;

/**
 * Writes the quality signals, the sequence number and the session id into the request bundle.
 */
public final class QualitySignalsWriter implements ValueCallback {
    public final AdSignalsTask owner;
    public final Bundle signals;

    public QualitySignalsWriter(AdSignalsTask adSignalsTask, Bundle bundle) {
        this.owner = adSignalsTask;
        this.signals = bundle;
    }

    @Override
    public final void write(Object root) {
        AdSignalsTask owner = this.owner;
        Bundle signals = this.signals;
        Bundle bundle = (Bundle) root;
        Flag<Boolean> providedSignalsFlag = Flags2.useProvidedQualitySignals;
        if (FlagsHolder.instance.flags.get(providedSignalsFlag).booleanValue()) {
            bundle.putBundle("quality_signals", signals);
        } else {
            Flag<Boolean> lockFlag = Flags2.synchronizeQualitySignals;
            if (FlagsHolder.instance.flags.get(lockFlag).booleanValue()) {
                // The lock makes recording and reading one step, so concurrent writers can't
                // interleave between them.
                synchronized (AdSignalsTask.LOCK) {
                    owner.parent.recordSignals(owner.environmentProvider.adRequest);
                    bundle.putBundle("quality_signals", owner.bundleProvider.getBundle());
                }
            } else {
                owner.parent.recordSignals(owner.environmentProvider.adRequest);
                bundle.putBundle("quality_signals", owner.bundleProvider.getBundle());
            }
        }
        bundle.putString("seq_num", owner.adUnitId);
        // When the preferences check is enabled, the session id is empty instead of the ad format.
        bundle.putString("session_id", owner.preferences.isEnabled() ? "" : owner.adFormat);
    }
}
