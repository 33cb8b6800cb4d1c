/*
 * Wires the providers for one ad request from a shared CoreComponent plus a fixed context and id.
 * Two parallel chains are built. The primary chain runs module, service factory, adapter, and the
 * secondary chain runs module, loader, adapter. Both share the same context, id and relay factory.
 * The order of assignment matters because each provider captures fields that were assigned before
 * it.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RequestComponent {
    public final CoreComponent component;
    public final Provider2<Context> contextProvider;
    public final Provider2<String> idProvider;
    public final Provider2<RequestHandler<RequestData, ResponseData>> primaryModuleProvider;
    public final Provider2<AdEventRelay> factory;
    public final Provider2<AdServiceHolder> serviceFactory;
    public final Provider2<ComponentImpl> primaryAdapterProvider;
    public final Provider2<RequestHandler<LoadedAd, AdError>> secondaryModuleProvider;
    public final Provider2<AdapterRendererFactory> secondaryLoaderProvider;
    public final Provider2<SecondaryAdapter> secondaryAdapterProvider;

    public RequestComponent(CoreComponent adsComponent, Context context, String id) {
        this.component = adsComponent;
        // Context and id are wrapped as providers so they can feed the same factories as the
        // component's own providers.
        this.contextProvider = InstanceSupplier.of(context);
        this.idProvider = InstanceSupplier.of(id);
        Provider2<AdSettings> provider = this.component.adSettingsProvider;
        Provider2<AdLoaderFactory3> provider2 = this.component.adLoaderFactoryProvider;
        this.primaryModuleProvider = new ModuleFactory(this.contextProvider, provider, provider2);
        // This one relay factory is shared by both chains below.
        this.factory = Providers.of(new ResultMapFactory(this.component.eventSetProvider));
        Provider2<Executor> executorProvider = this.component.executorProvider;
        Provider2<ClientInfo> clockProvider = this.component.clientInfoProvider;
        // Reads primaryModuleProvider and factory, so both must already be assigned; moving this
        // line above them would pass null into ServiceFactory6.
        this.serviceFactory = Providers.of(new ServiceFactory6(this.contextProvider, executorProvider, clockProvider, this.primaryModuleProvider, this.factory, EmptyHolder4.INSTANCE));
        this.primaryAdapterProvider = Providers.of(new ComponentFactory3(this.component.clientInfoProvider, this.contextProvider, this.idProvider, this.serviceFactory, this.factory, this.component.adConfigProvider));
        this.secondaryModuleProvider = new RewardedAdProvider(this.contextProvider, this.component.adSettingsProvider, this.component.adLoaderFactoryProvider);
        // Mirrors the primary service factory, built on the secondary module instead.
        this.secondaryLoaderProvider = Providers.of(new ServiceFactory8(this.contextProvider, this.component.executorProvider, this.component.clientInfoProvider, this.secondaryModuleProvider, this.factory, EmptyHolder4.INSTANCE));
        this.secondaryAdapterProvider = Providers.of(new SecondaryAdapterFactory(this.component.clientInfoProvider, this.contextProvider, this.idProvider, this.secondaryLoaderProvider, this.factory));
    }
}
