/*
 * Supplies a new service-start task on every call. The task is built from a context, an ad config,
 * an ad response and a media config.
 */
package app.ads2;

import android.content.Context;

public final class ProviderFactory10 implements Supplier {
  public final Provider3<Context> contextProvider;
  public final Provider3<AdConfig2> configProvider;
  public final Provider3<AdResponse> responseProvider;
  public final Provider3<MediaConfig> mediaConfigProvider;

  public ProviderFactory10(Builder builder, Provider3<Context> contextProvider, Provider3<AdConfig2> configProvider, Provider3<AdResponse> responseProvider, Provider3<MediaConfig> mediaConfigProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.responseProvider = responseProvider;
    this.mediaConfigProvider = mediaConfigProvider;
  }

  @Override
  public final Object get() {
    Context ctx = this.contextProvider.get();
    AdConfig2 config = ((AdConfigProvider) this.configProvider).getAdConfig();
    AdResponse response = ((AdResponseProvider) this.responseProvider).get();
    MediaConfig mediaConfig = ((MediaConfigProvider) this.mediaConfigProvider).getMediaConfig();
    ServiceStarter starter = new ServiceStarter(ctx, config, response, mediaConfig);
    return new TaskWithExecutor<>(starter, ThreadPools.DIRECT);
  }
}
