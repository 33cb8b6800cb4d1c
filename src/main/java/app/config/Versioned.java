/*
 * Self-typed comparable contract exposing emptiness, a number and a ValueType.
 */
package app.config;

public interface Versioned<T extends Versioned<T>> extends Comparable<T> {
    boolean isEmpty();
    int getNumber();
    ValueType getType();
}
