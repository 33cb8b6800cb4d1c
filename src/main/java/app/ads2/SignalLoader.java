/*
 * Loads signals by building a component from a parent component, the request config and a bundle,
 * then starting its request pipeline under a timeout.
 */
package app.ads2;

import android.os.Bundle;

public final class SignalLoader extends AbstractSignalLoader<AdError> {
    public final ClientInfo rewardSource;
    public final AppInfo signals;
    public final ListenerRegistry loaderFactory;

    public SignalLoader(ClientInfo clientInfo, AppInfo appInfo, ListenerRegistry listenerRegistry) {
        this.rewardSource = clientInfo;
        this.signals = appInfo;
        this.loaderFactory = listenerRegistry;
    }

    @Override
    public final ExecutingFuture<AdError> loadSignals(MediaConfig mediaConfig, Bundle bundle) {
        // rewardSource must be a ParentComponent; if it is null, the call ends with a
        // NullPointerException.
        ParentComponent contextConfig = (ParentComponent) this.rewardSource;
        if (contextConfig != null) {
            ComponentBuilder3 componentBuilder3 = new ComponentBuilder3(contextConfig);
            // The AppInfo held by this loader is updated in place with each call's config and
            // bundle before the module wraps it, so it holds the latest call's values.
            AppInfo appInfo = this.signals;
            appInfo.versionInfo = mediaConfig;
            appInfo.bundle = bundle;
            componentBuilder3.eventSink = new AppInfoModule(appInfo);
            componentBuilder3.clockField = this.loaderFactory;
            AdRequestPipeline<AdError> startRequest = componentBuilder3.build().getRenderer();
            // startRequest runs first, and renderWithTimeout then wraps its future.
            return startRequest.renderWithTimeout(startRequest.startRequest());
        }
        throw null;
    }
}
