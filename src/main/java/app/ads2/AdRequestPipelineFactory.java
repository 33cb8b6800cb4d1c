package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

import app.parse.FunctionArgs;

/**
 * Builds a request's AdRequestPipeline from the parent component and the request's modules: the
 * services, media config, a stage cache over no stage loggers, the event dispatcher over the core's
 * event sets, the signal request for this app, a task router over the registry's load callbacks (no
 * named loaders: their names come from a flag whose content the tree lacks) and an untagged tracker.
 * The resource fetcher of the cache paths is not wired (its remote cache spec is not in the tree).
 */
public final class AdRequestPipelineFactory<T> implements Provider2<AdRequestPipeline<T>> {
    public final ParentComponent parent;
    public final Provider2<AppInfo> appInfoProvider;
    public final ListenerRegistry listenerRegistry;
    public final ConfigPair renderingInfo;
    public final AdMonitor monitor;
    public final AdRenderer<T> renderer;

    public AdRequestPipelineFactory(ParentComponent parent, Provider2<AppInfo> appInfoProvider,
            ListenerRegistry listenerRegistry, ConfigPair renderingInfo, AdMonitor monitor, AdRenderer<T> renderer) {
        this.parent = parent;
        this.appInfoProvider = appInfoProvider;
        this.listenerRegistry = listenerRegistry;
        this.renderingInfo = renderingInfo;
        this.monitor = monitor;
        this.renderer = renderer;
    }

    @Override
    public final AdRequestPipeline<T> get() {
        CoreComponent core = this.parent.core;
        AdServices services = new AdServicesFactory(this.parent, this.appInfoProvider).get();
        SignalCache2 cache = new SignalCache2(ThreadPools.DEFAULT, core.scheduledExecutorProvider.get(),
                new TaskSet(Collections.<TaskWithExecutor<EventLogger>>emptySet()));
        EventDispatcher dispatcher = new EventDispatcher(core.eventSetProvider.get());
        TaskRouter router = new TaskRouter(Collections.<String, Provider3<ResultLoader>>emptyMap(), ThreadPools.DEFAULT,
                new ListenerBroadcaster2(this.listenerRegistry.loadCallbacks));
        return new AdRequestPipeline<T>(services, services.loader, cache, this.monitor, this.renderer, dispatcher,
                this.renderingInfo, null, signalRequest(cache, services), core.executorProvider.get(), router,
                new RequestTracker(null));
    }

    private static SignalRequest signalRequest(SignalCache2 cache, AdServices services) {
        Context context = services.context;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // left null: the request goes without the package's version
        }
        Set producers = Collections.emptySet();
        return new SignalRequest(cache, services.settings, context.getApplicationInfo(), context.getPackageName(),
                Flags2.experimentIds(), packageInfo, () -> FunctionArgs.immediate(""), null,
                new FutureCombiner2<Bundle>(ThreadPools.DEFAULT, producers));
    }
}
