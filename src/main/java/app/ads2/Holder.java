/*
 * Holds a single static HolderImpl created when the class loads.
 */
package app.ads2;

public final class Holder {
    public static final HolderImpl instance = new HolderImpl();
}
