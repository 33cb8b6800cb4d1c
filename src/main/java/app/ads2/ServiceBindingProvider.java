package app.ads2;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

public final class ServiceBindingProvider implements Supplier {

  public final Provider3<DbConfig> dbProvider;
  public final Provider3<ConfigSource> configProvider;

  public ServiceBindingProvider(
      Provider3<DbConfig> dbProvider,
      Provider3<ConfigSource> configProvider,
      Provider3<Executor> executorProvider) {
    this.dbProvider = dbProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    DbConfig dbConfig = this.dbProvider.get();
    ConfigSource configSource = this.configProvider.get();

    ListenableExecutorService executor = FunctionArgs.createExecutor();
    FunctionArgs.checkNotNull(executor);
    ServiceBinding serviceBinding = new ServiceBinding(dbConfig.dbName, configSource, executor);
    return serviceBinding;
  }
}
