/*
 * Result callback that, on success, registers the handler as a JS listener for eventName on the
 * AdWebView2 it receives. Failures are ignored.
 */
package app.ads2;

public final class EventForwarder implements ResultCallback7 {
    public final String eventName;
    public final ContextParamsHandler handler;

    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView2) obj).addJsListener(this.eventName, this.handler);
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    public EventForwarder(String eventName, ContextParamsHandler handler) {
        this.eventName = eventName;
        this.handler = handler;
    }
}
