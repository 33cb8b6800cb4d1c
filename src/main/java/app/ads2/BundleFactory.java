package app.ads2;

public final class BundleFactory implements Supplier<AdResponseBundle> {
    public final Provider2<AdResponse> adResponseProvider;
    public final Provider2<RequestConfig> configProvider;
    public final Provider2<String> stringProvider;

    @Override // app.ads2.Provider2
    public final AdResponseBundle get() {
        // The constructor accepts any Provider2, but get() casts the first two to AdResponseProvider
        // and FieldProvider; other implementations throw ClassCastException.
        AdResponse adResponse = ((AdResponseProvider) this.adResponseProvider).get();
        String str = ((FieldProvider) this.stringProvider).adRequestConfig.adapterClassName;
        RequestConfig requestConfig = this.configProvider.get();
        return new AdResponseBundle(adResponse, str, requestConfig);
    }

    public BundleFactory(Provider2<AdResponse> provider2, Provider2<String> provider22, Provider2<RequestConfig> provider23) {
        this.adResponseProvider = provider2;
        this.stringProvider = provider22;
        this.configProvider = provider23;
    }
}
