package app.ads2;

/** A request handler that hands each request, and the component query, to the handler it wraps. */
public final class ReservedWrapper<RequestComponentT, ResponseT> implements RequestHandler<RequestComponentT, ResponseT> {
    public final RequestHandler<RequestComponentT, ResponseT> handler;

    public ReservedWrapper(RequestHandler<RequestComponentT, ResponseT> handler) {
        this.handler = handler;
    }

    @Override
    public final ExecutingFuture<ResponseT> handle(RequestParams params, PrefetchListener<RequestComponentT> listener) {
        return handler.handle(params, listener);
    }

    @Override
    public final RequestComponentT getComponent() {
        return handler.getComponent();
    }
}
