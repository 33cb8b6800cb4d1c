/*
 * Marker interface with two type parameters, F and T, and no methods.
 */
package app.ads2;

public interface Converter2<F, T> {}
