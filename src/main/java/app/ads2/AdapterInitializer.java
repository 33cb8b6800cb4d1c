package app.ads2;

import java.util.concurrent.Executor;

import ads.display.AdSharedPreferenceManager;
import ads.display.AppSettingsState;
import ads.signals.AdsComponents;

/**
 * Runs the mediation adapters' setup of the ads service on its executor: start() runs at initialize and again,
 * through InitializerListener, when the stored app settings change; it takes the current stored settings.
 */
public final class AdapterInitializer {
    public final Executor executor;

    /** The user agent the app set, for the adapters it sets up. */
    public volatile String userAgent;

    /** The stored app settings of the last start(), null before the first. */
    public volatile AppSettingsState settings;

    public AdapterInitializer(Executor executor) {
        this.executor = executor;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final void start() {
        this.settings = ((AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState()).getSettings();
    }
}
