/*
 * Builds a new ClientInfoMapper on each get from the context and the ad and media configs. The two
 * config providers must be an AdConfigProvider and a MediaConfigProvider, because they are cast
 * and read through getAdConfig and getMediaConfig.
 */
package app.ads2;

import android.content.Context;

public final class ServiceFactory5 implements Supplier {

    public final Provider3<Context> contextProvider;

    public final Provider3<AdConfig2> adConfigProvider;

    public final Provider3<MediaConfig> mediaConfigProvider;

    @Override
    public final Object get() {
        return new ClientInfoMapper(this.contextProvider.get(), ((AdConfigProvider) this.adConfigProvider).getAdConfig(),
                ((MediaConfigProvider) this.mediaConfigProvider).getMediaConfig());
    }

    public ServiceFactory5(Provider3<Context> contextProvider, Provider3<AdConfig2> adConfigProvider,
            Provider3<MediaConfig> mediaConfigProvider) {
        this.contextProvider = contextProvider;
        this.adConfigProvider = adConfigProvider;
        this.mediaConfigProvider = mediaConfigProvider;
    }
}
