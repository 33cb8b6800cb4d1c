/*
 * Wires the ad components' providers from a ComponentHolder, a request config and a state
 * provider. Listener and lifecycle sets come from the holder and are merged with
 * SetMergingProvider. Single values are built by small factories and wrapped with Providers.of.
 * Each provider is assigned before a later one takes it as an argument. For example,
 * senderProvider needs gmsgHelperProvider and stringProvider, and dispatcherProvider collects
 * eight earlier providers. The final schedulerProvider joins the dispatcher, cache and runnable
 * providers with the core module's executor.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Set;

public final class ComponentGraph {
    public final Provider3<AdContext> senderProvider;

    public final Provider3<OnLoadedDispatcher> listenerProvider;

    public final Provider3<ServiceComponents> dispatcherProvider;

    public final Provider3<RemoteEventCallback> cacheProvider;

    public final Provider3<ExecutorRunnableTask> schedulerProvider;

    public final Provider3<AdEventRouter> resultProvider;

    public final Provider3<EventListenerSet> eventProvider;

    public final Provider3<String> stringProvider;

    public final Provider3<ConfigPair> gmsgProvider;

    public final Provider3<Runnable> runnableProvider;

    public final Provider3<AdStateBroadcaster> callbackProvider;

    public final Provider3<Set<TaskWithExecutor<AdListener>>> listenerSetProvider;

    public final Provider3<Set<TaskWithExecutor<LifecycleHandler>>> callbackSetProvider;

    public final Provider3<Set<TaskWithExecutor<LifecycleListener>>> eventSetProvider;

    public final ComponentHolder component;

    public final Provider3<AdResponse> gmsgHelperProvider;

    public ComponentGraph(ComponentHolder component, AdRequestConfig2 visibleCount, AdStateProvider storage) {
        Provider3<RequestHandler> jobSchedulerProvider;
        Provider2<DeviceProfile> clockProvider;
        this.component = component;
        this.gmsgProvider = new PgProvider(visibleCount);
        this.gmsgHelperProvider = new AdResponseProvider(visibleCount);
        // This builder's list receives the holder's two lifecycle sets, and build() turns them
        // into callbackSetProvider.
        ListHolder2 setBuilder = SetMergingProvider.create(0, 2);
        setBuilder.failureList.add(component.primaryLifecycleSet);
        setBuilder.failureList.add(component.secondaryLifecycleSet);
        this.callbackSetProvider = setBuilder.build();
        this.callbackProvider = Providers.of(new ListenerSetHolder(this.callbackSetProvider));
        // Sized to their final contents: the primary list gets five entries (navigation source
        // plus first to fourth providers) and the secondary list gets three (fifth to seventh).
        ArrayList primaryAdSet = new ArrayList(5);
        ArrayList secondaryAdSet = new ArrayList(3);
        primaryAdSet.add(component.coreModule.navigationSource);
        primaryAdSet.add(component.firstProvider);
        primaryAdSet.add(component.secondProvider);
        primaryAdSet.add(component.thirdProvider);
        secondaryAdSet.add(component.fifthProvider);
        secondaryAdSet.add(component.sixthProvider);
        secondaryAdSet.add(component.seventhProvider);
        primaryAdSet.add(component.fourthProvider);
        this.listenerSetProvider = new SetMergingProvider(primaryAdSet, secondaryAdSet);
        this.listenerProvider = Providers.of(
                new ResultListProvider(this.listenerSetProvider));
        this.stringProvider = new FieldProvider(visibleCount);
        clockProvider = component.clockProvider;
        this.senderProvider = new BundleFactory(this.gmsgHelperProvider, this.stringProvider, clockProvider);
        this.resultProvider = Providers.of(AdEventRouterFactory.INSTANCE);
        ArrayList primaryLifecycleSet = new ArrayList(1);
        ArrayList secondaryLifecycleSet = new ArrayList(1);
        primaryLifecycleSet.add(component.eventSetA);
        secondaryLifecycleSet.add(component.eventSetB);
        // The secondary lifecycle list is passed first here, while the ad sets above pass the
        // primary list first.
        this.eventSetProvider = new SetMergingProvider(secondaryLifecycleSet, primaryLifecycleSet);
        this.eventProvider = new EventListenerSetProvider(this.eventSetProvider);
        jobSchedulerProvider = component.jobSchedulerProvider;
        this.dispatcherProvider = new ServiceComponentsFactory(this.gmsgProvider, this.gmsgHelperProvider, this.callbackProvider, this.listenerProvider, jobSchedulerProvider, this.senderProvider, this.resultProvider, this.eventProvider);
        // cacheProvider and runnableProvider both come from storage, so schedulerProvider's task
        // sees the same state source.
        this.cacheProvider = new ProviderFactory11(storage);
        this.runnableProvider = new RunnableHolderProvider(storage);
        this.schedulerProvider = Providers.of(new TaskFactory(this.dispatcherProvider, this.cacheProvider, this.runnableProvider, component.coreModule.executorProvider));
    }
}
