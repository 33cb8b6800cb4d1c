/*
 * Assembles a MessageDispatcher2 from four injected providers. The cache and recorder come through
 * Provider3.get. The response and config providers are cast to concrete types, so get throws
 * ClassCastException unless they are an AdResponseProvider and a ContextSupplier.
 */
package app.ads2;

/**
 * Builds a new MessageDispatcher2 on every get call.
 */
public final class AdBundleFactory implements Supplier {
    public final Provider3<ImpressionRecorder> recorderProvider;
    public final Provider3<ActionConfig> actionConfigProvider;
    public final Provider3<AdResponse> adResponseProvider;
    public final Provider3<ReportQueue> cacheProvider;

    @Override
    public final Object get() {
        ReportQueue cache = this.cacheProvider.get();
        ImpressionRecorder recorder = this.recorderProvider.get();
        AdResponse response = ((AdResponseProvider) this.adResponseProvider).get();
        // Reads the config from the supplier's dependency chain instead of calling get on the
        // provider.
        ActionConfig config = ((ContextSupplier) this.actionConfigProvider).dependency.request.right.right;
        return new MessageDispatcher2(cache, recorder, response, config);
    }

    public AdBundleFactory(Provider3<ReportQueue> cache, Provider3<ImpressionRecorder> recorder, Provider3<AdResponse> response, Provider3<ActionConfig> actionConfig) {
        this.cacheProvider = cache;
        this.recorderProvider = recorder;
        this.adResponseProvider = response;
        this.actionConfigProvider = actionConfig;
    }
}
