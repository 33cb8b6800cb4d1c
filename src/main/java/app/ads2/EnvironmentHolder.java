/*
 * Holds one HttpEventsSupplier, created once at class load and shared by every user.
 */
package app.ads2;

public final class EnvironmentHolder {
    public static final HttpEventsSupplier instance = new HttpEventsSupplier();
}
