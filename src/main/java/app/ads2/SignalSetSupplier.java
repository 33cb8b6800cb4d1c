package app.ads2;

public final class SignalSetSupplier implements Supplier {
    @Override
    public final Object get() {
        // Each call builds a new TaskRecord pairing the SIGNALS and RENDERER events.
        return new TaskRecord(RenderEvent.SIGNALS, RenderEvent.RENDERER);
    }
}
