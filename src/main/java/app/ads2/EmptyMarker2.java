/*
 * Empty marker interface that declares no methods or constants.
 */
package app.ads2;

public interface EmptyMarker2 {}
