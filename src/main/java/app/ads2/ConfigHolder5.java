/*
 * Mutable holder for one ParcelPayload, which stays null until a caller assigns it.
 */
package app.ads2;

public final class ConfigHolder5 {
    public ParcelPayload payload;
}
