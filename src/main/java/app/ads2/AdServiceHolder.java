package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

/** The primary loader's parts as ServiceFactory6 builds them: a request handler run on the executor, reporting to the relay. */
public final class AdServiceHolder {
    public final Context context;
    public final Executor executor;
    public final ClientInfo clock;
    public final RequestHandler<RequestData, ResponseData> requestHandler;
    public final AdEventRelay eventRelay;
    public final AdRequestBuilder requestBuilder;

    public AdServiceHolder(Context context, Executor executor, ClientInfo clock, RequestHandler<RequestData, ResponseData> requestHandler, AdEventRelay eventRelay, AdRequestBuilder requestBuilder) {
        this.context = context;
        this.executor = executor;
        this.clock = clock;
        this.requestHandler = requestHandler;
        this.eventRelay = eventRelay;
        this.requestBuilder = requestBuilder;
    }
}
