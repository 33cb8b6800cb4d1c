/*
 * Holds one SignalStateProvider, created during class initialization and shared by all callers.
 */
package app.ads2;

public final class JsonDefaults {
    public static final SignalStateProvider instance = new SignalStateProvider();
}
