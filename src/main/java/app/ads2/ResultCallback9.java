/*
 * Single-method callback that receives one result value of type T.
 */
package app.ads2;

public interface ResultCallback9<T> {
    void onResult(T value);
}
