package app.ads2;

/**
 * Adds no members of its own; it only narrows Provider3.
 */
public interface Supplier<T> extends Provider3<T> {
}
