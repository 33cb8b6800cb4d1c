/*
 * Holds a single static SingletonImpl created when the class loads.
 */
package app.ads2;

public final class Singletons {
    public static final SingletonImpl instance = new SingletonImpl();
}
