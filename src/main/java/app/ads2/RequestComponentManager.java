/*
 * Builds and keeps the request component for the latest ad request, then starts rendering through
 * it.
 */
package app.ads2;

import javax.annotation.concurrent.GuardedBy;

public final class RequestComponentManager<RequestComponentT extends AdFactory<AdT>, AdT> implements RequestHandler {
    @GuardedBy("this")
    public RequestComponentT requestComponent;

    @Override
    public final synchronized ExecutingFuture handle(RequestParams tokenRequest, PrefetchListener prefetchListener) {
        RequestComponentT component;
        // The builder comes from the prefetch listener and is keyed by the request's token.
        component = (RequestComponentT) prefetchListener.getRequestBuilder(tokenRequest.token).build();
        this.requestComponent = component;
        AdRequestPipeline adRendererInterface = component.getRenderer();
        // The request is started first, and its result is then passed on under a timeout.
        return adRendererInterface.renderWithTimeout(adRendererInterface.startRequest());
    }

    @Override
    public final Object getComponent() {
        RequestComponentT requestcomponentt;
        synchronized (this) {
            requestcomponentt = this.requestComponent;
        }
        // Null until handle has run once; after that, the component from the latest call.
        return requestcomponentt;
    }
}
