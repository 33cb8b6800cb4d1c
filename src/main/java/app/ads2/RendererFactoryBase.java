package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A factory of request-component builders for an ad format's renderer (AdapterRendererFactory):
 * it keeps the parts ServiceFactory8 builds it with; host is the component the builders start on.
 */
public abstract class RendererFactoryBase {
    public final Context context;
    public final Executor executor;
    public final ClientInfo host;
    public final RequestHandler requestHandler;
    public final AdEventRelay eventRelay;
    public final AdRequestBuilder requestBuilder;

    public RendererFactoryBase(Context context, Executor executor, ClientInfo host, RequestHandler requestHandler, AdEventRelay eventRelay, AdRequestBuilder requestBuilder) {
        this.context = context;
        this.executor = executor;
        this.host = host;
        this.requestHandler = requestHandler;
        this.eventRelay = eventRelay;
        this.requestBuilder = requestBuilder;
    }

    /** A new builder of the renderer's request component for the given view, listener and listener registry. */
    public abstract RequestComponentBuilder createRenderer(ViewGroupHolder viewRegistry, AdListener listener, ListenerRegistry registry);
}
