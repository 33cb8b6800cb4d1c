/*
 * Generic no-argument source of a value, implemented by the flag suppliers below.
 */
package app.measurement;

public interface FlagSupplier<V> {
    V get();
}
