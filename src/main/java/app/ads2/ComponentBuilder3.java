package app.ads2;

public final class ComponentBuilder3 implements RequestComponentBuilder {
    public final Config config;
    public ListenerRegistry clockField;
    public TransactionConfig scheduler;
    public ConfigPair timerField;
    public EventSink eventSink;
    public FutureResultProvider dispatcher;

    public ComponentBuilder3(Config cfg) {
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
    public final RequestComponentBuilder setEventListener(FutureResultProvider provider) {
        this.dispatcher = provider;
        return this;
    }

    @Override
    public final RequestComponent build() {
        AdsApi.Preconditions.checkBuilderRequirement(this.clockField, ListenerRegistry.class);
        AdsApi.Preconditions.checkBuilderRequirement(this.eventSink, EventSink.class);
        return new ComponentFactory(this.config, new OptionsFactory(), new ResponseInfoModule(), new EventListenerModule(), new SetFactory(), this.clockField, this.eventSink, new EmptyHolder5(), this.timerField, this.scheduler, this.dispatcher);
    }
}
