/*
 * Wires the providers for ad signal collection. The constructor builds a graph of providers from
 * the core component and the client configuration, and later providers take earlier ones as
 * inputs, so the order of assignment matters. Four fixed TripleHolder providers go into a map
 * keyed by RenderEvent, and that map feeds a logger-set provider. The set is merged and wrapped in
 * a registry, and the registry feeds the signal cache returned by getPrimaryClient. The two helper
 * methods build request and header info from the configuration's settings on the default thread
 * pool.
 */
package app.ads2;

import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.parse.FunctionArgs;

public final class ProviderRegistry {
    public final Provider3<AdIdFetcher> adIdProvider;
    public final CoreComponent appComponent;
    public final Provider3<Set<TaskWithExecutor<EventLogger>>> loggerSetProvider;
    public final Provider3<Set<TaskWithExecutor<EventLogger>>> loggers;
    public final TokenHolder clientConfig;
    public final Provider3<ConfigProvider2> configProvider;
    public final Provider3<TripleHolder> constantsProvider;
    public final Provider3<ContextHolder> contextHolderProvider;
    public final Provider3<TripleHolder> environmentProvider;
    public final Provider3<Integer> integerProvider;
    public final Provider3<TripleHolder> jsonProvider;
    public final Provider3 loggerRegistry;
    public final Provider3<NameHolder> nameProvider;
    public final Provider3<Map<RenderEvent, TripleHolder>> providerMap;
    public final Provider3<SignalCache2> signalCacheProvider;
    public final Provider3<SignalHolder> signalHolderProvider;
    public final Provider3<ScheduledSignalFetcher> signalFetcherProvider;
    public final Provider3<String> tokenSourceProvider;
    public final Provider3<String> tokenStringProvider;
    public final Provider3<TaskProvider> taskProvider;
    public final Provider3<TripleHolder> sharedProvider;

    public final SignalCache2 getPrimaryClient() {
        // Returns whatever the signal cache provider yields; that provider is built from the
        // scheduler factory that the constructor wires last.
        return this.signalCacheProvider.get();
    }

    public final PackageInfoFetcher createRequestInfo() {
        Hook clockHolder = new Hook();
        FunctionArgs.checkNotNull(ThreadPools.DEFAULT);
        // The string is read from the settings bundle and null-checked before it is passed to the
        // fetcher.
        String string = this.clientConfig.settings.bundle.getString("");
        FunctionArgs.checkNotNull(string);
        PackageInfo packageInfo = this.clientConfig.settings.packageInfo;
        int intValue = this.clientConfig.tokenValue;
        // A new Hook is created on every call, so each PackageInfoFetcher gets its own.
        return new PackageInfoFetcher(clockHolder, ThreadPools.DEFAULT, string, packageInfo);
    }

    public final TaskSupplier createHeaderInfo() {
        HeaderHolder headerHolder = new HeaderHolder();
        FunctionArgs.checkNotNull(ThreadPools.DEFAULT);
        List<String> headerNames = this.clientConfig.settings.headerNames;
        FunctionArgs.checkNotNull(headerNames);
        // The header name list is passed unchanged after its null check, together with a new
        // HeaderHolder and the default pool.
        return new TaskSupplier(headerHolder, ThreadPools.DEFAULT, headerNames);
    }

    public ProviderRegistry(CoreComponent appComponent, TokenHolder clientConfiguration) {
        this.appComponent = appComponent;
        this.clientConfig = clientConfiguration;
        // integerProvider is built first because the ad ID and ad config factories below take it
        // as an input.
        this.integerProvider = new IntegerSupplier(clientConfiguration);
        this.adIdProvider = new AdIdProviderFactory(SharedRegistries.defaultRegistry, this.appComponent.contextProvider, this.appComponent.scheduledExecutorProvider, (Provider3) ImmediateFutureHolder.INSTANCE, this.integerProvider);
        // tokenStringProvider must exist before taskProvider and nameProvider, because both use
        // it.
        this.tokenStringProvider = new TokenStringSupplier(clientConfiguration);
        this.taskProvider = new TaskProviderFactory(ServiceHolder.instance, this.appComponent.contextProvider, this.tokenStringProvider, ImmediateFutureHolder.INSTANCE);
        this.contextHolderProvider = new AdConfigProviderFactory(SharedRegistries.defaultRegistry, this.integerProvider, this.appComponent.contextProvider, this.appComponent.adsRuntimeProvider, this.appComponent.scheduledExecutorProvider, (Provider3) ImmediateFutureHolder.INSTANCE);
        this.configProvider = new ConfigProviderFactory(InstanceHolder2.INSTANCE, ImmediateFutureHolder.INSTANCE, this.appComponent.contextProvider);
        this.nameProvider = new TaskFactory4(NameTaskSource.instance, ImmediateFutureHolder.INSTANCE, this.tokenStringProvider);
        this.signalFetcherProvider = new SignalFetcherFactory(FactoryHolder.INSTANCE, this.appComponent.scheduledExecutorProvider, this.appComponent.contextProvider);
        this.signalHolderProvider = new ContextHolderFactory(ImmediateFutureHolder.INSTANCE);
        // tokenSourceProvider is separate from tokenStringProvider and is used only by the
        // logger-set factory.
        this.tokenSourceProvider = new TokenSupplier2(clientConfiguration);
        // These four providers wrap fixed holder instances and become the values of the
        // RenderEvent map below.
        this.jsonProvider = Providers.of(JsonDefaults.instance);
        this.constantsProvider = Providers.of(ConstantsHolder.defaultInstance);
        this.environmentProvider = Providers.of(EnvironmentHolder.instance);
        this.sharedProvider = Providers.of(SharedHolder.instance);
        // Sized for four entries, one per RenderEvent key added below; each key and provider is
        // null-checked before it is inserted.
        LinkedMapHolder keyHolder = new LinkedMapHolder(4);
        FunctionArgs.checkNotNull(RenderEvent.GMS_SIGNALS, "key");
        FunctionArgs.checkNotNull(this.jsonProvider, "provider");
        keyHolder.map.put(RenderEvent.GMS_SIGNALS, this.jsonProvider);
        FunctionArgs.checkNotNull(RenderEvent.BUILD_URL, "key");
        FunctionArgs.checkNotNull(this.constantsProvider, "provider");
        keyHolder.map.put(RenderEvent.BUILD_URL, this.constantsProvider);
        FunctionArgs.checkNotNull(RenderEvent.HTTP, "key");
        FunctionArgs.checkNotNull(this.environmentProvider, "provider");
        keyHolder.map.put(RenderEvent.HTTP, this.environmentProvider);
        FunctionArgs.checkNotNull(RenderEvent.PRE_PROCESS, "key");
        FunctionArgs.checkNotNull(this.sharedProvider, "provider");
        keyHolder.map.put(RenderEvent.PRE_PROCESS, this.sharedProvider);
        // LoggerSetProviderFactory receives this built map, so a new RenderEvent key and its
        // provider must be added before this point.
        this.providerMap = keyHolder.build();
        this.loggerSetProvider = Providers.of(new LoggerSetProviderFactory(this.tokenSourceProvider, this.appComponent.contextProvider, (Provider3) ImmediateFutureHolder.INSTANCE, this.providerMap));
        // The merging provider gets the logger-set provider as its single source, and build
        // produces the merged set provider.
        ListHolder2 listHolder2 = SetMergingProvider.create(0, 1);
        listHolder2.failureList.add(this.loggerSetProvider);
        this.loggers = listHolder2.build();
        // The registry over the merged loggers is the last input the scheduler factory needs,
        // which is why signalCacheProvider is assigned last.
        this.loggerRegistry = new RegistryProvider(this.loggers);
        this.signalCacheProvider = Providers.of(new SchedulerFactory(ImmediateFutureHolder.INSTANCE, this.appComponent.scheduledExecutorProvider, this.loggerRegistry));
    }
}
