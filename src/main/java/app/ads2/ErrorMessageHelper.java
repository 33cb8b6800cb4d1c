package app.ads2;

/**
 * Loads an ad through a mediation adapter: the adapter comes from the factory, the load from the
 * builder; describe gives the message of an adapter's error code.
 */
public final class ErrorMessageHelper<AdT, AdapterT, ListenerT extends ResultCallback8> {
    public final SignalCache2 signalCache;
    public final ListenableExecutorService executor;
    public final AdapterFactory adapterFactory;
    public final AdLoaderContract<AdT, AdapterT, ListenerT> reporter;

    public ErrorMessageHelper(SignalCache2 signalCache, ListenableExecutorService executor, AdapterFactory adapterFactory, AdLoaderContract<AdT, AdapterT, ListenerT> reporter) {
        this.signalCache = signalCache;
        this.executor = executor;
        this.adapterFactory = adapterFactory;
        this.reporter = reporter;
    }

    public static String describe(String adapterName, int errorCode) {
        return "Error from: " + adapterName + ", code: " + errorCode;
    }
}
