package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Supplier {
    public final Provider2<Context> contextProvider;
    public final Provider2<AdConfig2> adConfigProvider;
    public final Provider2<RequestInfo> requestInfoProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<ParamsSupplier> paramsSupplierProvider;
    public final Provider2<AdLoaderFactory2> adLoaderFactoryProvider;

    public ServiceFactory2(Provider2<Context> provider, Provider2<AdConfig2> provider2, Provider2<RequestInfo> provider3, Provider2<Executor> provider4, Provider2<ParamsSupplier> provider5, Provider2<AdLoaderFactory2> provider6, Provider2<RequestState> provider7) {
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
        AdConfig2 adConfig = ((AdConfigFactory) this.adConfigProvider).create();
        RequestInfo requestInfo = ((RequestInfoFactory) this.requestInfoProvider).create();
        Executor executor = this.executorProvider.get();
        ParamsSupplier paramsSupplier = this.paramsSupplierProvider.get();
        AdLoaderFactory2 adLoaderFactory = this.adLoaderFactoryProvider.get();
        RequestState requestState = new RequestState();
        return new RequestProducer(context, adConfig, requestInfo, executor, paramsSupplier, adLoaderFactory, requestState);
    }
}
