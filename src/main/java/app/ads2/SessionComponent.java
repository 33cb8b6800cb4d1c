/*
 * Holds a module, a context and settings, and wires providers for itself, the settings, a config
 * handler and a processor factory. Each get call builds a new SessionInstance from this component.
 */
package app.ads2;

import android.content.Context;

public final class SessionComponent implements Provider2, SessionConfig {
  public final SessionModule module;
  public final Context context;
  public final ResultCallback settings;
  public final Provider3<Provider2> selfProvider;
  public final Provider3<ResultCallback> settingsProvider;
  public final Provider3<ConfigHandler> clientProvider;
  public final Provider3<ProcessorInstance> factoryProvider;

  public SessionComponent(SessionModule module, Context context, ResultCallback settings) {
    super();
    this.module = module;
    this.context = context;
    this.settings = settings;

    // Wrapping this component as a provider lets the processor factory reach it.
    this.selfProvider = InstanceSupplier.of(this);
    this.settingsProvider = InstanceSupplier.of(settings);

    this.clientProvider = new ConfigProvider3(settingsProvider);

    // The factory depends on both the self provider and the client provider, so both must be set
    // first.
    this.factoryProvider = Providers.of(new ProcessorFactory(selfProvider, clientProvider));
  }

  @Override
  public final SessionInstance get() {
    return new SessionInstance(this);
  }
}
