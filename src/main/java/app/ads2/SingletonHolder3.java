/*
 * Holds one DefaultLogger, created when the class is initialised and shared through INSTANCE.
 */
package app.ads2;

public final class SingletonHolder3 {
    public static final DefaultLogger INSTANCE = new DefaultLogger();
}
