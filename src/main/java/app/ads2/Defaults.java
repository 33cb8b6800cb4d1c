/*
 * Holds one SessionProvider, created during class initialization and shared by all callers.
 */
package app.ads2;

public final class Defaults {
    public static final SessionProvider instance = new SessionProvider();
}
