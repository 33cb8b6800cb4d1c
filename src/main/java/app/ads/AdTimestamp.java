/*
 * Holds no state: the constructor ignores all three of its arguments.
 */
package app.ads;

public final class AdTimestamp {
    public AdTimestamp(int wTDisplayTime, String height, long ItemsAreInOrder) {
    }
}
