/*
 * Collects a renderer's inputs and builds a RendererComponent. The three setters return the
 * builder so calls can be chained. build first checks the listener and the registry, then wraps
 * the collected values with newly made module instances.
 */
package app.ads2;

import app.parse.FunctionArgs;

/**
 * Builds a renderer's request component on the parent component (AdapterRendererFactory sets
 * listener and listenerRegistry directly; the rest comes through the setters).
 */
public final class RendererComponentBuilder implements RequestComponentBuilder<RendererComponent> {
    public final ParentComponent parent;
    public AdListener listener;
    public ListenerRegistry listenerRegistry;
    public ConfigPair renderingInfo;
    public TransactionConfig transactionConfig;
    public AdListenerSet eventListener;

    public RendererComponentBuilder(ParentComponent parent) {
        this.parent = parent;
    }

    /**
     * A second call overwrites the earlier value, so the last value set before build is the one
     * used.
     */
    @Override
    public final RequestComponentBuilder<RendererComponent> setRenderingInfo(ConfigPair pair) {
        this.renderingInfo = pair;
        return this;
    }

    @Override
    public final RequestComponentBuilder<RendererComponent> setTransactionConfig(TransactionConfig config) {
        this.transactionConfig = config;
        return this;
    }

    @Override
    public final RequestComponentBuilder<RendererComponent> setEventListener(AdListenerSet listener) {
        this.eventListener = listener;
        return this;
    }

    @Override
    public final RendererComponent build() {
        // The listener and the registry have no setter here and are checked by
        // checkBuilderRequirement before anything is built. renderingInfo, transactionConfig and
        // eventListener are not checked and may still be null.
        FunctionArgs.checkBuilderRequirement(this.listenerRegistry, ListenerRegistry.class);
        FunctionArgs.checkBuilderRequirement(this.listener, AdListener.class);
        // Each call makes a new OptionsFactory, ResponseInfoModule, EventListenerModule,
        // SingletonSets and EmptyHolder5, so two builds share only the parent and the collected
        // values.
        return new RendererComponent(this.parent, new OptionsFactory(), new ResponseInfoModule(), new EventListenerModule(), new SingletonSets(), this.listenerRegistry, this.listener, new EmptyHolder5(), this.renderingInfo, this.transactionConfig, this.eventListener);
    }
}
