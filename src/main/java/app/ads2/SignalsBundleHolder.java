/*
 * Merges every delivered bundle into one shared extras bundle, then notifies the registered
 * listeners.
 */
package app.ads2;

import android.os.Bundle;

import java.util.Set;

/**
 * Collects delivered bundles and notifies the registered listeners.
 */
public final class SignalsBundleHolder extends ListenerRegistry3<SignalsData> implements BundleCallback {
    public final Bundle extras;

    public SignalsBundleHolder(Set<TaskWithExecutor<SignalsData>> set) {
        super(set);
        this.extras = new Bundle();
    }

    @Override
    public final synchronized void deliver(String key, Bundle bundle) {
        // Delivery is synchronized, so merges from several threads don't overlap; a later value
        // overwrites an earlier one with the same key.
        this.extras.putAll(bundle);
        notifyListeners(SignalsData::onSignalsDelivered);
    }
}
