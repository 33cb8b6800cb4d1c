/*
 * Receives one value of type T through a single callback.
 */
package app.ads2;

public interface Listener<T> {
    void onValue(T value);
}
