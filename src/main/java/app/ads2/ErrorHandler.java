package app.ads2;

/**
 * Turns a failure of type X into a value that stands in for the missing result.
 */
public interface ErrorHandler<X, V> {
    V handle(X failure) throws Exception;
}
