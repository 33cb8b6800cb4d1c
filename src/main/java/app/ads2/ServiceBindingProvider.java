/*
 * Supplier that builds ActiveViewHandlers from the request id of the provided request context, the
 * provided active view source and an executor service. Each get call queries both providers again.
 * It also obtains its executor from FunctionArgs.createExecutor and checks that it is non-null
 * before building the handlers.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

public final class ServiceBindingProvider implements Supplier {

  public final Provider3<AdRequestContext> dbProvider;
  public final Provider3<ActiveViewSource> configProvider;

  public ServiceBindingProvider(
      Provider3<AdRequestContext> dbProvider,
      Provider3<ActiveViewSource> configProvider,
      Provider3<Executor> executorProvider) {
    this.dbProvider = dbProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    AdRequestContext dbConfig = this.dbProvider.get();
    ActiveViewSource configSource = this.configProvider.get();

    ListenableExecutorService executor = FunctionArgs.createExecutor();
    FunctionArgs.checkNotNull(executor);
    ActiveViewHandlers serviceBinding = new ActiveViewHandlers(dbConfig.requestId, configSource, executor);
    return serviceBinding;
  }
}
