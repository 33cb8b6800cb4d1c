package app.ads2;

/**
 * The listener set that ProviderSupplier hands out with the default executor. InterstitialAdLoader
 * also builds one and fills its listener sets; those members are not written yet.
 */
public final class ListenerRegistry5 {
}
