package app.ads2;

public final class ProcessorFactory implements Supplier {

  public final Provider3<Provider2> resultProvider;
  public final Provider3<ConfigHandler> handlerProvider;

  public ProcessorFactory(
      Provider3<Provider2> resultProvider, Provider3<ConfigHandler> handlerProvider) {
    this.resultProvider = resultProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    Provider2 result = resultProvider.get();
    // handlerProvider must be a ConfigProvider3, or this cast throws. Each call builds a
    // fresh ConfigHandler.
    ResultCallback config = ((ConfigProvider3) handlerProvider).provider.get();
    ConfigHandler handler = new ConfigHandler(config);
    return new ProcessorInstance(result, handler);
  }
}
