package app.ads2;

/** The default entry of a map field (its key and value types); MapOps only casts to it. */
public final class SecondaryMap<K, V> {
}
