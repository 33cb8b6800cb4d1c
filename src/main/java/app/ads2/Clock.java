/*
 * Declares two operations: reading the current time and an expiry test on a long.
 */
package app.ads2;

public interface Clock {
    boolean isExpired(long j);

    long now();
}
