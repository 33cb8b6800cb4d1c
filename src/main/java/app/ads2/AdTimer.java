/*
 * Declares a clock: current time, time elapsed since a start, and expiry.
 */
package app.ads2;

public interface AdTimer {
    long currentTime();
    long elapsedSince(long startTime);
    boolean isExpired();
}
