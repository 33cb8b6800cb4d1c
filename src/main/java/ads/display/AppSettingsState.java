package ads.display;

/**
 * The app settings the client last stored: their value (empty until stored) and whether ads are
 * enabled for the app.
 */
public final class AppSettingsState {
    public final String storedValue;
    public final boolean enabled;

    public AppSettingsState(String storedValue, boolean enabled) {
        this.storedValue = storedValue;
        this.enabled = enabled;
    }
}
