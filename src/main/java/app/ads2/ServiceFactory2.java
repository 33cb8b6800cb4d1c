/*
 * Builds a new RequestProducer on each get from the current values of its providers. Context,
 * executor, params supplier and loader factory come from plain get calls. The ad config and media
 * config providers are read through their concrete provider types.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Supplier {
    public final Provider2<Context> contextProvider;
    public final Provider2<AdConfig2> adConfigProvider;
    public final Provider2<MediaConfig> requestInfoProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<QjSupplier> paramsSupplierProvider;
    public final Provider2<AdLoaderFactory2> adLoaderFactoryProvider;

    public ServiceFactory2(Provider2<Context> provider, Provider2<AdConfig2> provider2, Provider2<MediaConfig> provider3, Provider2<Executor> provider4, Provider2<QjSupplier> provider5, Provider2<AdLoaderFactory2> provider6, Provider2<InterstitialProperties> provider7) {
        this.contextProvider = provider;
        this.adConfigProvider = provider2;
        this.requestInfoProvider = provider3;
        this.executorProvider = provider4;
        this.paramsSupplierProvider = provider5;
        this.adLoaderFactoryProvider = provider6;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // This provider must be an AdConfigProvider, and the next one a MediaConfigProvider; any
        // other Provider2 fails here with ClassCastException.
        AdConfig2 adConfig = ((AdConfigProvider) this.adConfigProvider).getAdConfig();
        MediaConfig requestInfo = ((MediaConfigProvider) this.requestInfoProvider).getMediaConfig();
        Executor executor = this.executorProvider.get();
        QjSupplier paramsSupplier = this.paramsSupplierProvider.get();
        AdLoaderFactory2 adLoaderFactory = this.adLoaderFactoryProvider.get();
        // A new InterstitialProperties is made for every producer, so no two producers share that
        // object.
        InterstitialProperties requestState = new InterstitialProperties();
        return new RequestProducer(context, adConfig, requestInfo, executor, paramsSupplier, adLoaderFactory, requestState);
    }
}
