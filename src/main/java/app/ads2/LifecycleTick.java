package app.ads2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named values of one timing report (CSI): each track call records a value under its name,
 * and the reporter reads them all under the lock when it sends the report.
 */
public final class LifecycleTick {
    public final Object lock = new Object();
    public final Map<String, String> values = new LinkedHashMap<>();
    /** The tick's own parameter, sent with its values; a tick without a key is not sent. */
    public String key;
    public String value;

    public final void setKeyValue(String key, String value) {
        synchronized (this.lock) {
            this.key = key;
            this.value = value;
        }
    }

    public final KeyValuePair toKeyValuePair() {
        synchronized (this.lock) {
            return new KeyValuePair(this.key, this.value);
        }
    }

    /** A later value under the same name replaces the earlier one. */
    public final void track(String name, String value) {
        synchronized (this.lock) {
            this.values.put(name, value);
        }
    }
}
