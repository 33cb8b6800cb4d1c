package app.ads2;

/**
 * A request executor that hands each request on to the executor it was built over (its chain);
 * subclasses override handleRequest to serve some requests themselves and call super for the
 * rest (AssetResponseHandler).
 */
public class ChainedRequestHandler implements RequestExecutor {
    public final RequestExecutor chain;

    public ChainedRequestHandler(RequestExecutor chain) {
        this.chain = chain;
    }

    public NetworkResponse handleRequest(CacheOwner<?> request) throws ClientException {
        return this.chain.execute(request);
    }

    @Override
    public final NetworkResponse execute(CacheOwner<?> request) throws ClientException {
        return handleRequest(request);
    }
}
