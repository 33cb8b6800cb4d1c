package app.ads2;

public final class AdServiceStub2Factory implements Supplier {
    public final Provider3<String> nameProvider;
    public final Provider3<InternalNativeAd> configProvider;
    public final Provider3<UnifiedNativeAssets> tokenProvider;

    /**
     * Builds a new stub on every call. The casts require the name provider to be a FieldProvider
     * and the token provider a TaskResultWrapper; any other type fails with ClassCastException.
     */
    @Override
    public final Object get() {
        String name = ((FieldProvider) this.nameProvider).adRequestConfig.adapterClassName;
        InternalNativeAd internalNativeAd = this.configProvider.get();
        UnifiedNativeAssets assets = ((TaskResultWrapper) this.tokenProvider).getSource();
        return new AdServiceStub2(name, internalNativeAd, assets);
    }

    public AdServiceStub2Factory(Provider3<String> provider3, Provider3<InternalNativeAd> provider32, Provider3<UnifiedNativeAssets> provider33) {
        this.nameProvider = provider3;
        this.configProvider = provider32;
        this.tokenProvider = provider33;
    }
}
