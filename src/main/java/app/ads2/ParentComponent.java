/*
 * Holds the provider fields of a dependency graph. Nothing in this class fills them, so the
 * builder must assign every field a consumer reads before that read. getFlag and load are thin
 * lookups through adInspectorProvider and pipelineProvider. Each calls get on every invocation, so
 * whether repeated calls share one object depends on the provider.
 */
package app.ads2;

import android.content.Context;
import ads.overlay.OverlayCallbacks;
import app.ads.VideoController;

import java.util.Set;

/**
 * The component that AppComponent is built in: the bindings AppComponent takes from it, and its
 * core bindings (core). Whoever builds it sets them; RewardAdListener passes a ComponentFactory here.
 * The loaders hold it as ClientInfo, and as the AdRequestLoader that ProcessorBuilder builds (callers
 * cast it back to start a ServiceGraph on it); load() hands out the request pipeline it provides.
 * The banner and custom-render loaders hold it as SessionConfig / RenderComponent and start a
 * PageComponent on it.
 */
public final class ParentComponent extends AdRequestLoader implements ClientInfo, QjSupplier, RenderComponent, SessionConfig {
    /**
     * Public and non-final like every field here, so the order of assignment is up to the builder,
     * and an unset field stays null.
     */
    public CoreComponent core;
    public Provider2<Context> activityContextProvider;
    public Provider2<AdFormat> adFormatProvider;
    public Provider2<AdIdClient> adIdClientProvider;
    public Provider2<AdProfile> adProfile;
    public Provider2<NetworkSender> adStateProvider;
    public Provider2<MediaConfig> appInfoProvider;
    public Provider2<String> appIdProvider;
    public Provider2<Context> contextProvider;
    public Provider2<DeviceProfile> deviceProfile;
    /**
     * Several fields share a type, for example the Set providers of LifecycleListener tasks here
     * and in nativeSet. A consumer must pick by field name, because swapping two fields of the
     * same type would still compile.
     */
    public Provider2<Set<TaskWithExecutor<LifecycleListener>>> fetchSource;
    public Provider2<TaskWithExecutor<SignalListener>> fetchSourceA;
    public Provider2<Set<TaskWithExecutor<SignalListener>>> fetchSourceB;
    public Provider2<Set<TaskWithExecutor<SignalListener>>> fetchSourceC;
    public Provider2<TaskWithExecutor<SignalListener>> extraReportListener;
    public Provider2<Set<TaskWithExecutor<ResultCallback11>>> imageSource;
    public Provider2<Set<TaskWithExecutor<LifecycleHandler>>> lifecycleSetA;
    public Provider2<Set<TaskWithExecutor<LifecycleHandler>>> lifecycleSetB;
    public Provider2<Set<TaskWithExecutor<ListHolder>>> loginSource;
    public Provider2<TaskWithExecutor<Continuable>> navigationSourceA;
    public Provider2<TaskWithExecutor<Continuable>> navigationSourceB;
    public Provider2<Set<TaskWithExecutor<Continuable>>> navigationSourceC;
    public Provider2<Set<TaskWithExecutor<Continuable>>> navigationSourceD;
    public Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> overlaySource;
    public Provider2<Set<TaskWithExecutor<PackageListener>>> packageFactoryA;
    public Provider2<Set<TaskWithExecutor<PackageListener>>> packageFactoryB;
    public Provider2<TaskWithExecutor<PackageListener>> packageListenerA;
    public Provider2<TaskWithExecutor<PackageListener>> packageListenerB;
    public Provider2<Set<TaskWithExecutor<Task>>> baseOpenListeners;
    public Provider2<AdListener> cacheServiceSource;
    public Provider2<ClickHandlerRegistry> clickRegistrySource;
    public Provider2<RequestHandler> mediatorSource;
    public Provider2<Set<TaskWithExecutor<LifecycleListener>>> nativeSet;
    public Provider2<TaskWithExecutor<LifecycleListener>> nativeSource;
    public Provider2<Set<TaskWithExecutor<AdListener>>> pageFactoryC;
    public Provider2<Set<TaskWithExecutor<AdListener>>> pageFactoryD;
    public Provider2<Set<TaskWithExecutor<AdListener>>> pageFactoryE;
    public Provider2<TaskWithExecutor<AdListener>> pageSourceA;
    public Provider2<TaskWithExecutor<AdListener>> pageSourceB;
    public Provider2<TaskWithExecutor<AdListener>> pageSourceC;
    public Provider2<TaskWithExecutor<AdListener>> pageSourceD;
    public Provider2<Set<TaskWithExecutor<AdEventListener3>>> pushSourceA;
    /**
     * The only field that is a plain object rather than a provider, so readers use it directly
     * instead of calling get.
     */
    public RequestModule requestModule;
    public Provider2<ResponseConverter> responseConverterProvider;
    public Provider2<Set<TaskWithExecutor<ResultListener2>>> resultSetSource;
    public Provider2<ResultCallback5> resultCallbackSource;
    public Provider2<SignalsBundleHolder> signalsBundleProvider;
    public Provider2<String> stringProvider;
    public Provider2<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> videoLifecycleSource;
    public Provider2<AdRequestPipeline<AdPayload>> pipelineProvider;
    public Provider2<AdInspectorController> adInspectorProvider;

    @Override
    public final AdInspectorController getFlag() {
        // If adInspectorProvider was never set, this line throws a NullPointerException at call
        // time, not when the component is built.
        return adInspectorProvider.get();
    }

    @Override
    public final AdRequestPipeline<AdPayload> load() {
        // Each call asks the provider again; nothing is cached in this class.
        return pipelineProvider.get();
    }
}
