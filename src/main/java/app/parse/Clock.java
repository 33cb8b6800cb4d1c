package app.parse;

/**
 * Time sources behind one interface; DefaultClock backs them with system clocks.
 */
public interface Clock {
    long nanoTime();

    long threadCpuTimeMillis();

    long wallTimeMillis();
    long elapsedRealtime();

    /** Milliseconds on the elapsed-realtime clock, for measuring durations. */
    default long now() {
        return elapsedRealtime();
    }
}
