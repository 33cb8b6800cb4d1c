package app.ads2;

/** Makes the request's AppEventBridge over the component's ResponseProvider (ProviderGraph names it ResponseAdapter). */
public final class RuleStoreFactory implements Provider3<AppEventBridge> {
    public final Provider3<ResponseProvider> responseProvider;

    public RuleStoreFactory(Provider3<ResponseProvider> responseProvider) {
        this.responseProvider = responseProvider;
    }

    @Override
    public final AppEventBridge get() {
        return new AppEventBridge(this.responseProvider.get());
    }
}
