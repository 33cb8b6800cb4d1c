/*
 * Holds one RequestHandler that maps a request of type R to a QueueItem of ad type AdT.
 */
package app.ads2;

public final class ResultHolder<R extends AdFactory<AdT>, AdT extends AdCallbackBase> {
    public final RequestHandler<R, QueueItem<AdT>> requestHandler;

    public ResultHolder(RequestHandler<R, QueueItem<AdT>> requestHandler) {
        this.requestHandler = requestHandler;
    }
}
