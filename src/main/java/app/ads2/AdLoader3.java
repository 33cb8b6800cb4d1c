/*
 * Builds a request component from the prefetch listener for the request's token and drives its
 * renderer. handle stores the built component as result, which getComponent returns. It starts
 * either a transaction fed with the request's listener as an immediate future, or a plain request,
 * and chains a RequestTransform and a ResultAdapter on the executor.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.parse.AppLogs;

public final class AdLoader3<R extends AdFactory<AdT>, AdT extends AdCallbackBase> implements RequestHandler {
  public final Executor executor = ThreadPools.DIRECT;
  public R result;

  @Override
  public final ExecutingFuture handle(RequestParams tokenResult, PrefetchListener prefetchListener) {
    RequestComponentBuilder prefetchComponentBuilder = prefetchListener.getRequestBuilder(tokenResult.token);
    TransactionConfig configProvider = new TransactionConfig();
    prefetchComponentBuilder.setTransactionConfig(configProvider);
    // Overwritten on every call, so getComponent reflects the most recent handle.
    this.result = (R) prefetchComponentBuilder.build();
    AdRequestPipeline renderer = this.result.getRenderer();
    QueueItem holder = new QueueItem<>();
    ExecutingFuture immediateFuture = tokenResult.listener != null ? renderer.sendTransaction(AppLogs.FunctionArgs.immediate(tokenResult.listener)) : renderer.startRequest();
    // RequestTransform and ResultAdapter share holder. ResultAdapter stores the
    // transformed future's rendered ad.
    return AppLogs.FunctionArgs.chain(
        AppLogs.FunctionArgs.transform(immediateFuture, new RequestTransform(this, holder, renderer), executor),
        new ResultAdapter(holder), executor);
  }

  @Override
  public final Object getComponent() {
    return this.result;
  }
}
