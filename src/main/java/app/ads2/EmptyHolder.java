/*
 * Holds one shared, stateless instance exposed through a static field.
 */
package app.ads2;

public final class EmptyHolder {
    public static final EmptyHolder instance = new EmptyHolder();
}
