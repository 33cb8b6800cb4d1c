/*
 * Generic interface pairing a source type F with a target type T.
 */
package app.config;

public interface Converter2<F, T> {}
