/*
 * Implements the settings lookups on the preferences held by the given FlagsState and passes each
 * fallback straight to the matching getter.
 */
package app.ads2;

public final class SharedPrefsSettingsReader implements SettingsReader {

    public final FlagsState prefs;

    public SharedPrefsSettingsReader(FlagsState prefs) {
        this.prefs = prefs;
    }

    @Override
    public Long getLong(String key, long fallback) {
        try {
            return prefs.preferences.getLong(key, fallback);
        } catch (ClassCastException e) {
            return (long) prefs.preferences.getInt(key, (int) fallback);
        }
    }


    @Override
    public Double getDouble(String key, double fallback) {
        // Values pass through float, so a fallback of 0.1 comes back as 0.10000000149011612.
        return (double) prefs.preferences.getFloat(key, (float) fallback);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.preferences.getString(key, defaultValue);
    }

    @Override
    public Boolean getBoolean(String key, boolean value) {
        return prefs.preferences.getBoolean(key, value);
    }


}
