/*
 * Empty interface that declares no methods, so it serves only as a type.
 */
package app.ads2;

public interface Marker6 {
}
