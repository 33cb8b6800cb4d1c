package app.ads2;

/**
 * Where a native ad's loader came from, as AdComponents holds it. Nothing in the tree shows its
 * members or an implementation, so it carries none.
 */
public interface AdLoaderSource {
}
