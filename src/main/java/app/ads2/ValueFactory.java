package app.ads2;

/**
 * Gives a value each time get is called.
 */
public interface ValueFactory<T> {
    T get();
}
