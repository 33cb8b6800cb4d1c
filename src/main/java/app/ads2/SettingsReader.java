/*
 * Typed setting lookups by key, each taking a primitive fallback and returning a boxed value.
 */
package app.ads2;

public interface SettingsReader {
     Long getLong(String key, long fallback);
     Double getDouble(String key, double fallback);
     String getString(String key, String fallback);
     Boolean getBoolean(String key, boolean fallback);
}
