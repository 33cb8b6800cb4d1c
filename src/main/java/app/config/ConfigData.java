package app.config;

import android.os.Bundle;

/**
 * The settings that the measurement client is started with, as {@link MetadataCreator} reads
 * them from a parcel (fields 1 to 8, in this order).
 */
public final class ConfigData {
    public final long duration;
    public final long timestamp;
    public final boolean hasEnabled;
    public final String name;
    public final String origin;
    public final String extra;
    public final Bundle params;
    public final String trigger;

    public ConfigData(long duration, long timestamp, boolean hasEnabled, String name, String origin,
            String extra, Bundle params, String trigger) {
        this.duration = duration;
        this.timestamp = timestamp;
        this.hasEnabled = hasEnabled;
        this.name = name;
        this.origin = origin;
        this.extra = extra;
        this.params = params;
        this.trigger = trigger;
    }
}
