package app.config;

/**
 * Supplies a value.
 */
public interface Provider2<T> {

  T getValue();
}
