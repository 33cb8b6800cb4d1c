/*
 * Returns a new TaskRecord for the SIGNALS and RENDERER events on each get.
 */
package app.ads2;

public final class SignalsSupplier2 implements Supplier {

    @Override
    public final Object get() {
        return new TaskRecord(RenderEvent.SIGNALS, RenderEvent.RENDERER);
    }
}
