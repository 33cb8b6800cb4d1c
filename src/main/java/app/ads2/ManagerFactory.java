/*
 * Builds a new ManagerImpl from five injected providers on every get call.
 */
package app.ads2;

import android.content.Context;

public final class ManagerFactory implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<ReportQueue> configProvider;
    public final Provider3<StringWrapper> wrapperProvider;
    public final Provider3<RequestConfig> keyProvider;
    public final Provider3<ResponseProvider> responseProvider;

    public ManagerFactory(Provider3<Context> providerCtx, Provider3<ReportQueue> providerCacheHolder, Provider3<StringWrapper> providerWrapper, Provider3<RequestConfig> providerKey, Provider3<ResponseProvider> providerResponse) {
        super();
        this.contextProvider = providerCtx;
        this.configProvider = providerCacheHolder;
        this.wrapperProvider = providerWrapper;
        this.keyProvider = providerKey;
        this.responseProvider = providerResponse;
    }

    @Override
    public final Object get() {
        // The context provider must be a ContextProvider5, or this cast fails. The other four
        // values come from plain get calls.
        return new ManagerImpl(
                ((ContextProvider5)this.contextProvider).getContext(),
                this.configProvider.get(),
                this.wrapperProvider.get(),
                this.keyProvider.get(),
                this.responseProvider.get());
    }
}
