package app.ads2;

/**
 * Source of the attestation-token signal: the executor it runs on and the runtime whose context
 * and config its error reports (ErrorReporter3) are logged with.
 */
public final class BundleSignalProvider {
    public final ListenableExecutorService executor;
    public final AdsRuntime runtime;

    public BundleSignalProvider(ListenableExecutorService executor, AdsRuntime runtime) {
        this.executor = executor;
        this.runtime = runtime;
    }
}
