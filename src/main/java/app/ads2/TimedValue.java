/*
 * Immutable record of a key, a value, a count and a timestamp; the constructor takes the timestamp
 * first and the count last.
 */
package app.ads2;

public final class TimedValue {

    public final int count;
    public final String key;
    public final long timestamp;
    public final String value;

    public TimedValue(long timestamp, String key, String value, int count) {
        this.timestamp = timestamp;
        this.key = key;
        this.value = value;
        this.count = count;
    }
}
