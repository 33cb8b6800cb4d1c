/*
 * Redeclares Provider3's get method, so this is a provider type with the same single call.
 */
package app.ads2;

public interface Provider2<T> extends Provider3<T> {
    T get();
}
