package app.ads2;

import android.content.Context;

/** Makes the ad's StateListener from the context, the session's response and the ad config, a new one on each get. */
public final class ConnectivityProvider implements Provider2<StateListener> {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdResponse> responseProvider;
    public final Provider3<AdConfig> configProvider;

    public ConnectivityProvider(Provider3<Context> contextProvider, Provider3<AdResponse> responseProvider, Provider3<AdConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.responseProvider = responseProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final StateListener get() {
        return new StateListener(this.contextProvider.get(), this.responseProvider.get(), this.configProvider.get());
    }
}
