/*
 * Collects request modules through chained setters and assembles them, together with freshly
 * created default modules, into an AdErrorRequestComponent bound to the app component given at
 * construction. build checks adLoader and adListener, which no method in this class assigns, so
 * callers must set those public fields before building.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ComponentBuilder2 implements RequestComponentBuilder {
    public final AppComponent appContext;
    public ListenerRegistry adLoader;
    public AppInfoModule adListener;
    public ConfigPair requestFactory;
    public TransactionConfig signalProvider;
    public AdListenerSet cacheProvider;

    /**
     * Each setter returns this for chaining; a later call replaces the earlier value, and null is
     * stored as is.
     */
    public final RequestComponentBuilder setEventListener(AdListenerSet callback) {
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
        FunctionArgs.checkBuilderRequirement(adLoader, ListenerRegistry.class);
        FunctionArgs.checkBuilderRequirement(adListener, AppInfoModule.class);
        // Each build creates new OptionsFactory, ResponseInfoModule and similar instances, so two
        // builds share only the values held by this builder.
        return new AdErrorRequestComponent(this.appContext, new OptionsFactory(), new ResponseInfoModule(), new EventListenerModule(), new SingletonSets(), adLoader, adListener, new EmptyHolder5(), requestFactory, signalProvider, cacheProvider);
    }

    public ComponentBuilder2(AppComponent appComponent){
        this.appContext = appComponent;
    }
}
