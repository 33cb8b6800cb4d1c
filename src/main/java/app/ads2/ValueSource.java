package app.ads2;

/**
 * A source of one value.
 */
public interface ValueSource<T> {
    T get();
}
