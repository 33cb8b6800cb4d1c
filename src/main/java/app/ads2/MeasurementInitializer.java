package app.ads2;

import java.util.concurrent.Executor;

import ads.display.AdSharedPreferenceManager;
import ads.display.AppSettingsState;
import ads.signals.AdsComponents;

/**
 * Runs the measurement setup of the ads service on its executor: start() runs at initialize and again,
 * through MeasurementListener, when the stored app settings change; it takes the current stored settings.
 */
public final class MeasurementInitializer {
    public final Executor executor;

    /** The stored app settings of the last start(), null before the first. */
    public volatile AppSettingsState settings;

    public MeasurementInitializer(Executor executor) {
        this.executor = executor;
    }

    public final void start() {
        this.settings = ((AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState()).getSettings();
    }
}
