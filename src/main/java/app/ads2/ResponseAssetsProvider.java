package app.ads2;

/** The native ad's OMID setting, from the response's enable_omid (AdResponse.adSizesEnabled); a new one on each get. */
public final class ResponseAssetsProvider implements Supplier<OmidConfig> {
    public final Provider3<AdResponse> responseProvider;

    public ResponseAssetsProvider(Provider3<AdResponse> responseProvider) {
        this.responseProvider = responseProvider;
    }

    @Override
    public final OmidConfig get() {
        return new OmidConfig(this.responseProvider.get().adSizesEnabled);
    }
}
