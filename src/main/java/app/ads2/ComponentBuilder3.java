/*
 * Collects the parts of a request component through chained setters and assembles an
 * AdErrorRequestComponent in build. The parent component is fixed at construction. The rendering
 * info, transaction config and event listener setters each return this builder for chaining, and
 * build adds freshly created modules for the remaining dependencies.
 */
package app.ads2;

public final class ComponentBuilder3 implements RequestComponentBuilder {
    public final ParentComponent config;
    public ListenerRegistry clockField;
    public TransactionConfig scheduler;
    public ConfigPair timerField;
    public AppInfoModule eventSink;
    public AdListenerSet dispatcher;

    public ComponentBuilder3(ParentComponent cfg) {
        config = cfg;
    }

    @Override
    public final RequestComponentBuilder setRenderingInfo(ConfigPair pair) {
        this.timerField = pair;
        return this;
    }

    @Override
    public final RequestComponentBuilder setTransactionConfig(TransactionConfig provider) {
        this.scheduler = provider;
        return this;
    }

    @Override
    public final RequestComponentBuilder setEventListener(AdListenerSet provider) {
        this.dispatcher = provider;
        return this;
    }

    @Override
    public final AdErrorSupplier build() {
        // build requires clockField and eventSink to be non-null; the three setter-provided values
        // are passed on as they are, even when they were never set.
        AdsApi.Preconditions.checkBuilderRequirement(this.clockField, ListenerRegistry.class);
        AdsApi.Preconditions.checkBuilderRequirement(this.eventSink, AppInfoModule.class);
        return new AdErrorRequestComponent(this.config, new OptionsFactory(), new ResponseInfoModule(), new EventListenerModule(), new SingletonSets(), this.clockField, this.eventSink, new EmptyHolder5(), this.timerField, this.scheduler, this.dispatcher);
    }
}
