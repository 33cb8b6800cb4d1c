/*
 * Single-method source of a GestureDetectorHolder.
 */
package app.ads2;

public interface PublicProvider {
    GestureDetectorHolder provideResult();
}
