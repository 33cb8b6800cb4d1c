/*
 * Holds one ad session's eight parts in final fields that the constructor sets once: the request's
 * service components, context, web view, signal collectors, context callback, config wrapper,
 * event tracker and cancel binder.
 */
package app.ads2;

import android.content.Context;

/** One ad's session, as ServiceGraph.createSession() builds it from the graph's parts. */
public final class Session {
    public final ServiceComponents requestContext;
    public final Context context;
    public final AdWebView2 webView;
    public final SignalCollectorSet listeners;
    public final ContextCallback callback;
    public final ConfigWrapper dispatcher;
    public final EventTracker tracker;
    public final CancelBinder cancelBinder;

    /**
     * No argument is checked, so a null part is stored as given.
     */
    public Session(ServiceComponents requestContext, Context context, AdWebView2 webView, SignalCollectorSet listeners, ContextCallback callback, ConfigWrapper dispatcher, EventTracker tracker, CancelBinder cancelBinder) {
        this.requestContext = requestContext;
        this.context = context;
        this.webView = webView;
        this.listeners = listeners;
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
        this.cancelBinder = cancelBinder;
    }
}
