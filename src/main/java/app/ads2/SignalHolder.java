package app.ads2;

/** Holds the executor that the signal tasks of ProviderRegistry are run on. */
public final class SignalHolder {
    public final ListenableExecutorService executor;

    public SignalHolder(ListenableExecutorService executor) {
        this.executor = executor;
    }
}
