/*
 * Declares an AdRuntimeSuppliers subtype whose implementations produce an AdViewHolder through
 * createAdService.
 */
package app.ads2;

public abstract class AdComponent extends AdRuntimeSuppliers {
    public abstract AdViewHolder createAdService();
}
