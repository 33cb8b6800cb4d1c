/*
 * Produces the stored flag_configuration string from the settings preferences, or "{}" when the
 * key is absent.
 */
package app.ads2;

public final class SettingsFlagSource implements Producer {
    public final FlagsState settingsSource;

    public SettingsFlagSource(FlagsState settingsSource) {
        this.settingsSource = settingsSource;
    }

    @Override
    public final Object produce() {
        Object value = this.settingsSource.preferences.getString("flag_configuration", "{}");
        return value;
    }
}
