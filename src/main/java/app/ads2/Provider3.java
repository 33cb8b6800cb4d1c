/*
 * Generic source of values of type T, obtained through get.
 */
package app.ads2;

public interface Provider3<T> {
    T get();
}
