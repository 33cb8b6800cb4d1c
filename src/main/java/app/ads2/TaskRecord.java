package app.ads2;

// Pairs the signal that ends a timed task with the signal that started it, under a label.
public final class TaskRecord {
    public final RenderEvent signal;
    public final String label = "";
    public final RenderEvent endSignal;

    public TaskRecord(RenderEvent signal, RenderEvent endSignal) {
        this.signal = signal;
        this.endSignal = endSignal;
    }
}
