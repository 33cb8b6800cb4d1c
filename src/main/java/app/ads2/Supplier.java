package app.ads2;

/**
 * Adds no members of its own; it only narrows Provider2.
 */
public interface Supplier<T> extends Provider2<T> {
}
