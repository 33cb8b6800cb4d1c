/*
 * Holds one shared DefaultsImpl, created in the static initializer when the class first loads.
 */
package app.ads2;

public final class Defaults2
{
    public static final DefaultsImpl INSTANCE;

    static {
        INSTANCE = new DefaultsImpl();
    }
}
