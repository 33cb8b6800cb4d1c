package app.ads2;

import android.os.Bundle;

/**
 * Writes the collected per-adapter bundles (adapter class name -> its versions) into the signals
 * bundle.
 */
public final class BundleResult implements SignalWriter {
    public final Bundle bundle;

    public BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object target) {
        ((Bundle) target).putAll(this.bundle);
    }
}
