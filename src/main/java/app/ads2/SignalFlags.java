/*
 * Holds the boolean flag for signal collection on the service, which defaults to true.
 */
package app.ads2;

public final class SignalFlags {
    public static final Flag2<Boolean> signalsCollectionEnabled = Flag2.booleanFlag("gads:signals_collection_on_service:enabled", true);
}
