package app.ads2;

// Pairs the signal that ends a timed task with the signal that started it, under a label.
public final class TaskRecord {
    public final SignalType signal;
    public final String label = "";
    public final SignalType endSignal;

    public TaskRecord(SignalType signal, SignalType endSignal) {
        this.signal = signal;
        this.endSignal = endSignal;
    }
}
