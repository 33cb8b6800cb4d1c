/*
 * Builds a request component for each signal load and runs its pipeline. loadSignals stores the
 * media config and extras on the shared AppInfo, then hands that and the other
 * constructor-supplied pieces to a ComponentBuilder. It then starts the request, renders it under
 * a timeout and returns the pending future.
 */
package app.ads2;

import android.os.Bundle;
import android.view.ViewGroup;

public final class BannerLoader extends AbstractSignalLoader<AdViewHolder> {

  public final ClientInfo environment;
  public final AppInfo requestFactory;
  public final AdHolder sessionStore;
  public final ListenerRegistry appInfo;
  public final ScreenMetrics network;
  public final ScheduledTask configStore;
  public final ViewGroup container;

  public BannerLoader(
      ClientInfo environment,
      AppInfo requestFactory,
      AdHolder sessionStore,
      ListenerRegistry appInfo,
      ScreenMetrics network,
      ScheduledTask configStore,
      ViewGroup container) {
    this.environment = environment;
    this.requestFactory = requestFactory;
    this.sessionStore = sessionStore;
    this.appInfo = appInfo;
    this.network = network;
    this.configStore = configStore;
    this.container = container;
  }

  @Override
  public ExecutingFuture<AdViewHolder> loadSignals(MediaConfig config, Bundle extras) {
    ComponentBuilder builder = new ComponentBuilder((ParentComponent) environment);

    // These fields are set on the same AppInfo instance on every call, so the module built below
    // reads the values from the latest call.
    requestFactory.versionInfo = config;
    requestFactory.bundle = extras;

    builder.sourceHolder = new AppInfoModule(requestFactory);
    builder.listenerRegistry = appInfo;

    builder.adHolder = sessionStore;

    builder.screenMetrics = network;
    builder.wrapper = new Wrapper(configStore);
    builder.viewGroupHolder = new ViewGroupHolder(container);

    AdRequestPipeline<AdViewHolder> port = ((ComponentHolder) builder.build()).getPipeline();

    return port.renderWithTimeout(port.startRequest());
  }
}
