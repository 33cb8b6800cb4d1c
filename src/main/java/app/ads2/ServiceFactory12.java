/*
 * Factory that builds a new SignalLoaderFactory on each get. It pulls the render component,
 * context, executor, loader factory and response-to-touch-handler transformer from their
 * providers, and the media config from its provider.
 */
package app.ads2;

import android.content.Context;

import ads.display.TouchHandler;

import java.util.concurrent.Executor;

public final class ServiceFactory12 implements Supplier<SignalLoaderFactory> {
    public final Provider3<RenderComponent> renderComponentProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<AdLoaderFactory2> loaderFactoryProvider;
    public final Provider3<MediaConfig> mediaConfigProvider;
    public final Provider3<Transformer<AdResponse, TouchHandler>> transformerProvider;

    public ServiceFactory12(Provider3<RenderComponent> renderComponentProvider, Provider3<Context> contextProvider, Provider3<Executor> executorProvider,
                     Provider3<AdLoaderFactory2> loaderFactoryProvider, Provider3<MediaConfig> mediaConfigProvider, Provider3<Transformer<AdResponse, TouchHandler>> transformerProvider) {
        this.renderComponentProvider = renderComponentProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.loaderFactoryProvider = loaderFactoryProvider;
        this.mediaConfigProvider = mediaConfigProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public final SignalLoaderFactory get() {
        // The providers are read again in argument order on every call, so nothing is cached
        // between calls. The media config provider is cast to MediaConfigProvider and read with
        // getMediaConfig instead of get, so a Provider3 of any other class makes this cast throw
        // ClassCastException.
        return new SignalLoaderFactory(this.renderComponentProvider.get(), this.contextProvider.get(), this.executorProvider.get(), this.loaderFactoryProvider.get(), ((MediaConfigProvider) this.mediaConfigProvider).getMediaConfig(), this.transformerProvider.get());
    }
}
