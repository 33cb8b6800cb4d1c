package app.ads2;

import ads.display.AdSharedPreferenceManager;
import ads.signals.AdsComponents;

/**
 * Runs once the app settings are stored: completes the initializer's pending future with the
 * stored value.
 */
public final class StoredValueTask implements Runnable {
    public final AdsInitializer2 owner;
    public final SettableFutureImpl callback;

    public StoredValueTask(AdsInitializer2 owner, SettableFutureImpl callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            AdSharedPreferenceManager settings =
                (AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState();
            this.callback.set(settings.getSettings().storedValue);
        }
    }
}
