/*
 * Holds what a rewarded ad load runs with: the context, the executor for its work, the client
 * info, a request handler typed over LoadedAd and AdError, the event dispatcher, the request
 * builder and the service listener. It only stores them and has no behaviour of its own.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

/** The rewarded ad service ServiceFactory13 builds: what its loads run with. */
public final class AdService {
    public final Context context;
    public final Executor executor;
    public final ClientInfo clientInfo;
    public final RequestHandler<LoadedAd, AdError> requestHandler;
    public final EventDispatcher dispatcher;
    public final AdRequestBuilder requestBuilder;
    public final ServiceListener listener;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public AdService(Context context, Executor executor, ClientInfo clientInfo,
            RequestHandler<LoadedAd, AdError> requestHandler, EventDispatcher dispatcher,
            AdRequestBuilder requestBuilder, ServiceListener listener) {
        this.context = context;
        this.executor = executor;
        this.clientInfo = clientInfo;
        this.requestHandler = requestHandler;
        this.dispatcher = dispatcher;
        this.requestBuilder = requestBuilder;
        this.listener = listener;
    }
}
