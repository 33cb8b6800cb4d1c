/*
 * Builder that collects per-request parts and creates a RuntimeComponent tied to the parent
 * component. The three setters store rendering info, transaction config and event listener, each
 * returning this for chaining. build then checks four other parts and fills the remaining slots
 * with new module instances.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class RuntimeBuilder implements RequestComponentBuilder {
    public AdListenerSet loader;
    public ConfigHolder config;
    public final ParentComponent context;
    public ScreenMetrics sessionStore;
    public ConfigPair scheduler;
    public Dependency policy;
    public ViewGroupHolder dispatcher;
    public TransactionConfig interceptor;

    public RuntimeBuilder(ParentComponent component) {
        this.context = component;
    }

    @Override
    public final RequestComponentBuilder setRenderingInfo(ConfigPair renderingInfo) {
        this.scheduler = renderingInfo;
        return this;
    }

    @Override
    public final RequestComponentBuilder setTransactionConfig(TransactionConfig config) {
        this.interceptor = config;
        return this;
    }

    @Override
    public final RequestComponentBuilder setEventListener(AdListenerSet loader) {
        this.loader = loader;
        return this;
    }

    @Override
    public final LoadResultSource build() {
        // Passes policy, config, sessionStore and dispatcher to checkBuilderRequirement along with
        // their classes; scheduler, interceptor and loader are handed on without a check, even
        // when null.
        FunctionArgs.checkBuilderRequirement(this.policy, Dependency.class);
        FunctionArgs.checkBuilderRequirement(this.config, ConfigHolder.class);
        FunctionArgs.checkBuilderRequirement(this.sessionStore, ScreenMetrics.class);
        FunctionArgs.checkBuilderRequirement(this.dispatcher, ViewGroupHolder.class);
        // Each build creates new module objects, so two builds from one builder share only the
        // stored parts.
        return new RuntimeComponent(this.context, this.dispatcher, this.sessionStore, new OptionsFactory(), new ResponseInfoModule(), new EventListenerModule(), new SingletonSets(), this.policy, this.config, new EmptyHolder5(), this.scheduler, this.interceptor, this.loader);
    }
}
