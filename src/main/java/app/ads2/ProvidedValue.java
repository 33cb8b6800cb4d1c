package app.ads2;

/**
 * The object that ObjectFactory2 supplies, a new one on each get(); no code reads its parts.
 */
public final class ProvidedValue {
}
