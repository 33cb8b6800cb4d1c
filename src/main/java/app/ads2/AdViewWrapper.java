package app.ads2;

public final class AdViewWrapper extends Builder {
    public AdViewWrapper(ContextCallback contextCallback) {
        // Builds without options: the superclass receives a null AdOptions.
        super(contextCallback, (AdOptions) null);
    }

    public AdViewWrapper(ContextCallback contextCallback, AdOptions adOptions) {
        super(contextCallback, adOptions);
    }
}
