package app.ads2;

/**
 * Gives a value each time get is called.
 */
public interface ValueFactory<T> extends Provider2<T> {
    T get();
}
