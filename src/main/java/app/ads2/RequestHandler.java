/*
 * Starts a request for given params, reporting prefetch progress through the listener, and exposes
 * its component.
 */
package app.ads2;

public abstract interface RequestHandler<RequestComponentT, ResponseT> {
  public abstract ExecutingFuture<ResponseT> handle(RequestParams params, PrefetchListener<RequestComponentT> listener);

  public abstract RequestComponentT getComponent();
}
