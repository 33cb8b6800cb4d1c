/*
 * Collects dependencies for an ad request loader, and on build checks the three required ones
 * before passing everything, with newly created helper modules, into AdRequestLoaderImpl. The
 * three setters return this for chaining. Encoder, signer and decoder have no setters in this
 * class and are set through their public fields. Rendering info, transaction config and event
 * listener are not checked, so they reach the loader as null if never set.
 */
package app.ads2;

import app.parse.FunctionArgs;

// Builds an AdRequestLoaderImpl; encoder, signer and decoder must be set before build()
public final class ProcessorBuilder implements RequestComponentBuilder {
    public final ParentComponent config;
    public ListenerRegistry encoder;
    public AppInfoModule signer;
    public AdHolder decoder;
    public ConfigPair handler;
    public TransactionConfig filter;
    public AdListenerSet sink;

    public ProcessorBuilder(ParentComponent cfg) { this.config = cfg; }

    @Override
    public final RequestComponentBuilder setRenderingInfo(ConfigPair c) { this.handler = c; return this; }

    @Override
    public final RequestComponentBuilder setTransactionConfig(TransactionConfig c) { this.filter = c; return this; }

    @Override
    public final RequestComponentBuilder setEventListener(AdListenerSet l) { this.sink = l; return this; }

    @Override
    public final AdRequestLoader build() {
        FunctionArgs.checkBuilderRequirement(encoder, ListenerRegistry.class);
        FunctionArgs.checkBuilderRequirement(signer, AppInfoModule.class);
        FunctionArgs.checkBuilderRequirement(decoder, AdHolder.class);
        // Argument order must match the AdRequestLoaderImpl constructor, and each build creates
        // fresh helper modules, so loaders never share them.
        return new AdRequestLoaderImpl(
                config,
                new OptionsFactory(),
                new ResponseInfoModule(),
                new EventListenerModule(),
                new SingletonSets(),
                encoder,
                signer,
                new EmptyHolder5(),
                decoder,
                handler,
                filter,
                sink
        );
    }
}
