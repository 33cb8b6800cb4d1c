package app.ads2;

import app.ads2.Preconditions;

public final class ComponentBuilder2 implements RequestComponentBuilder {
    public final AppComponent appContext;
    public ListenerRegistry adLoader;
    public AdListenerProvider adListener;
    public ConfigPair requestFactory;
    public TransactionConfig signalProvider;
    public EventCallback cacheProvider;

    public final RequestComponentBuilder setEventListener(EventCallback callback) {
        this.cacheProvider = callback;

        return this;
    }

    public final RequestComponentBuilder setRenderingInfo(ConfigPair pair) {
        this.requestFactory = pair;

        return this;
    }

    public final RequestComponentBuilder setTransactionConfig(TransactionConfig provider) {
        this.signalProvider = provider;

        return this;
    }

    public final Object build() {
        Preconditions.checkRequired(adLoader, ListenerRegistry.class);
        Preconditions.checkRequired(adListener, AdListenerProvider.class);
        return new RequestComponent(this.appContext, new OptionsFactory(), new ServiceFactory(), new EventFactory(), new SingletonSets(), adLoader, adListener, new EmptyHolder5(), requestFactory, signalProvider, cacheProvider);
    }

    public ComponentBuilder2(AppComponent appComponent){
        this.appContext = appComponent;
    }
}
