/*
 * Empty deprecated interface that declares no methods or constants for implementers.
 */
package app.ads.bridge;

@Deprecated
public interface LegacyAdListener {
}
