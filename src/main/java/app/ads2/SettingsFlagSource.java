package app.ads2;

public final class SettingsFlagSource implements Producer {
    public final SettingsHolder settingsSource;

    public SettingsFlagSource(SettingsHolder settingsSource) {
        this.settingsSource = settingsSource;
    }

    @Override
    public final Object produce() {
        Object value = this.settingsSource.prefs.getString("flag_configuration", "{}");
        return value;
    }
}
