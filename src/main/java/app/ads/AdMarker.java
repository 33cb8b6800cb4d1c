/*
 * Empty marker interface with no methods; implementing it adds only the type.
 */
package app.ads;

public interface AdMarker {
}
