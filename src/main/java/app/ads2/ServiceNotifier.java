package app.ads2;

/**
 * Dispatchable that, when run, flushes pending cleanup on the web view's current ad size if one
 * exists.
 */
public final class ServiceNotifier implements Dispatchable {
    public final AdWebView2 adapter;

    @Override // app.ads2.Dispatchable
    public final void dispatch() {
        if (this.adapter.getCurrentAdSize() != null) {
            this.adapter.getCurrentAdSize().flushPendingCleanup();
        }
    }

    public ServiceNotifier(AdWebView2 adWebView2) {
        this.adapter = adWebView2;
    }
}
