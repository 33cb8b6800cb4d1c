/*
 * Holds one shared StateFactory instance, created when the class loads.
 */
package app.ads2;

public final class Constants2 {
    public static final StateFactory EMPTY_STATE = new StateFactory();
}
