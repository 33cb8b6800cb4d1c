package app.ads2;

/**
 * A signal source's work bound to the executor it runs on (what ConfigProvider supplies).
 */
public final class SignalRunner {
    public final ListenableExecutorService executor;
    public final SignalSource source;

    public SignalRunner(ListenableExecutorService executor, SignalSource source) {
        this.executor = executor;
        this.source = source;
    }
}
