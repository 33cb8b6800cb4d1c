package app.ads2;

public final class BundleFactory implements Supplier<AdContext> {
    public final Provider3<AdResponse> adResponseProvider;
    public final Provider2<DeviceProfile> configProvider;
    public final Provider3<String> stringProvider;

    @Override // app.ads2.Provider2
    public final AdContext get() {
        // The constructor accepts any Provider2, but get() casts the first two to AdResponseProvider
        // and FieldProvider; other implementations throw ClassCastException.
        AdResponse adResponse = ((AdResponseProvider) this.adResponseProvider).get();
        String str = ((FieldProvider) this.stringProvider).adRequestConfig.adapterClassName;
        DeviceProfile requestConfig = this.configProvider.get();
        return new AdContext(adResponse, str, requestConfig);
    }

    public BundleFactory(Provider3<AdResponse> provider2, Provider3<String> provider22, Provider2<DeviceProfile> provider23) {
        this.adResponseProvider = provider2;
        this.stringProvider = provider22;
        this.configProvider = provider23;
    }
}
