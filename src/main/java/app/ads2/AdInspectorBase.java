/*
 * Abstract base that adds no members of its own to AdRuntimeSuppliers.
 */
package app.ads2;

public abstract class AdInspectorBase extends AdRuntimeSuppliers {}
