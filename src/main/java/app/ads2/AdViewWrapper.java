package app.ads2;

public final class AdViewWrapper extends Builder {
    public AdViewWrapper(ContextCallback contextCallback) {
        // Builds without options: the superclass receives a null AdWebView2.
        super(contextCallback, (AdWebView2) null);
    }

    public AdViewWrapper(ContextCallback contextCallback, AdWebView2 adOptions) {
        super(contextCallback, adOptions);
    }
}
