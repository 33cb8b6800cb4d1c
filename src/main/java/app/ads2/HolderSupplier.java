/*
 * Supplier that reads the callback field of the given ScreenMetrics at each get, so later changes
 * to that field show through.
 */
package app.ads2;

public final class HolderSupplier implements Supplier {
    public final ScreenMetrics metrics;

    public HolderSupplier(ScreenMetrics screenMetrics) {
        this.metrics = screenMetrics;
    }

    @Override
    public final Object get() {
        return this.metrics.callback;
    }
}
