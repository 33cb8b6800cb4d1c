package app.ads2;

public final class SignalSetSupplier implements Supplier {
    @Override
    public final Object get() {
        // Each call builds a new KeyTypePair pairing the SIGNALS and RENDERER events.
        return new KeyTypePair(RenderEvent.SIGNALS, RenderEvent.RENDERER);
    }
}
