package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RequestComponent {
    public final AdsComponent component;
    public final Provider2<Context> contextProvider;
    public final Provider2<String> idProvider;
    public final Provider2<RequestHandler<PrimaryRequest, ViewRenderTask>> primaryModuleProvider;
    public final Provider2<ResultMap> factory;
    public final Provider2<PrimaryLoader> serviceFactory;
    public final Provider2<PrimaryAdapter> primaryAdapterProvider;
    public final Provider2<RequestHandler<SecondaryRequest, SecondaryRenderTask>> secondaryModuleProvider;
    public final Provider2<SecondaryLoader> secondaryLoaderProvider;
    public final Provider2<SecondaryAdapter> secondaryAdapterProvider;

    public RequestComponent(AdsComponent adsComponent, Context context, String id) {
        this.component = adsComponent;
        this.contextProvider = InstanceSupplier.ofInit3(context);
        this.idProvider = InstanceSupplier.ofInit3(id);
        Provider2<AdSettings> provider = this.component.adSettingsProvider;
        Provider2<AdLoaderFactory3> provider2 = this.component.adLoaderFactoryProvider;
        this.primaryModuleProvider = new ModuleFactory(this.contextProvider, provider, provider2);
        this.factory = CachedProvider.of(new ResultMapFactory(this.component.adSettingsProvider));
        Provider2<Executor> executorProvider = this.component.executorProvider;
        Provider2<ClockProvider> clockProvider = this.component.clockProvider;
        this.serviceFactory = CachedProvider.of(new ServiceFactory6(this.contextProvider, executorProvider, clockProvider, this.primaryModuleProvider, this.factory, DefaultFactoryHolder.INSTANCE));
        this.primaryAdapterProvider = CachedProvider.of(new PrimaryAdapterFactory(this.component.clockProvider, this.contextProvider, this.idProvider, this.serviceFactory, this.factory, this.component.adConfigProvider));
        this.secondaryModuleProvider = new SecondaryModuleFactory(this.contextProvider, this.component.adSettingsProvider, this.component.adLoaderFactoryProvider);
        this.secondaryLoaderProvider = CachedProvider.of(new SecondaryLoaderFactory(this.contextProvider, this.component.executorProvider, this.component.clockProvider, this.secondaryModuleProvider, this.factory, DefaultFactoryHolder.INSTANCE));
        this.secondaryAdapterProvider = CachedProvider.of(new SecondaryAdapterFactory(this.component.clockProvider, this.contextProvider, this.idProvider, this.secondaryLoaderProvider, this.factory));
    }
}
