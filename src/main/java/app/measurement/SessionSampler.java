package app.measurement;

import android.content.SharedPreferences;

/**
 * A sampling window kept in the measurement preferences: when it started (key), one sampled
 * value (firstKey) and how many values were offered (secondKey). AppMeasurementImpl reads the
 * window once it is between one and two intervals old and then starts a new one.
 */
public final class SessionSampler {
    public final MeasurementPrefs owner;
    public final String key;
    public final String firstKey;
    public final String secondKey;
    public final long interval;
    public static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    public SessionSampler(MeasurementPrefs owner, long interval) {
        this.owner = owner;
        this.key = "session_sample:start";
        this.firstKey = "session_sample:value";
        this.secondKey = "session_sample:count";
        this.interval = interval;
    }

    /**
     * Offers a value: the window keeps one of the values offered so far, each with a chance
     * proportional to its weight, and counts the weights.
     */
    public final void record(String value, long weight) {
        this.owner.checkOnWorkerThread();
        if (this.owner.getPrefs().getLong(this.key, 0L) == 0L) {
            reset();
        }
        if (value == null) {
            value = "";
        }
        SharedPreferences prefs = this.owner.getPrefs();
        long count = prefs.getLong(this.secondKey, 0L);
        SharedPreferences.Editor editor = prefs.edit();
        if (count <= 0L) {
            editor.putString(this.firstKey, value);
            editor.putLong(this.secondKey, weight);
            editor.apply();
            return;
        }
        long total = count + weight;
        // Replaced with probability weight / total.
        boolean replace = (RANDOM.nextLong() & Long.MAX_VALUE) < (Long.MAX_VALUE / total) * weight;
        if (replace) {
            editor.putString(this.firstKey, value);
        }
        editor.putLong(this.secondKey, total);
        editor.apply();
    }

    /** Starts a new window now, without a sample. */
    public final void reset() {
        this.owner.checkOnWorkerThread();
        long now = this.owner.manager.clock.wallTimeMillis();
        SharedPreferences.Editor editor = this.owner.getPrefs().edit();
        editor.remove(this.secondKey);
        editor.remove(this.firstKey);
        editor.putLong(this.key, now);
        editor.apply();
    }
}
