package app.ads2;

import android.content.Context;

public final class SessionComponent implements Provider2 {
  public final SessionModule module;
  public final Context context;
  public final ResultCallback settings;
  public final Provider3<Provider2> selfProvider;
  public final Provider3<ResultCallback> settingsProvider;
  public final Provider3<Client> clientProvider;
  public final Provider3<ModelFactory> factoryProvider;

  public SessionComponent(SessionModule module, Context context, ResultCallback settings) {
    super();
    this.module = module;
    this.context = context;
    this.settings = settings;

    this.selfProvider = InstanceSupplier.instance(this);
    this.settingsProvider = InstanceSupplier.instance(settings);

    this.clientProvider = new ConfigProvider3(settingsProvider);

    this.factoryProvider = SingleCheck.provider(new ProcessorFactory(selfProvider, clientProvider));
  }

  @Override
  public final SessionInstance get() {
    return new SessionInstance(this);
  }
}
