/*
 * Immutable record of a key with the time it was stamped and a time-to-live, both in milliseconds.
 */
package app.ads2;

public final class TimedValue2 {
	public final String key;
	public final long timestampMillis;
	public final long ttlMillis;
	
	public TimedValue2(String key, long timestampMillis, long ttlMillis) {
		this.key = key;
		this.timestampMillis = timestampMillis;
		this.ttlMillis = ttlMillis;
	}
}
