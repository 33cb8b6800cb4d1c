/*
 * Ad loader that accepts responses carrying HTML overlay content and builds the ad view
 * asynchronously. loadAd starts from an already-completed future and chains a ViewAttachTask on
 * the stored executor. The task receives this factory and the inputs, so it can reach the stored
 * context, component, config reader, media config and transformer.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

import ads.display.TouchHandler;
import app.parse.FunctionArgs;

public final class SignalLoaderFactory implements AdLoader2<AdViewHolder> {
    public final Context context;
    public final RenderComponent gateway;
    public final Executor executor;
    public final AdLoaderFactory2 configReader;
    public final MediaConfig config;
    public final Transformer<AdResponse, TouchHandler> signalFactory;

    @Override
    public final boolean canLoad(ConfigPair event, AdResponse renderer) {
        AdResponse2 adResponse = renderer.overlayCallbacks;
        // Both the overlay callbacks object and its html must be non-null; a missing overlay
        // yields false rather than an exception.
        return adResponse != null && adResponse.html != null;
    }

    @Override
    public final ExecutingFuture<AdViewHolder> loadAd(ConfigPair event, AdResponse renderer) {
        // Chaining onto an immediate null future hands the ViewAttachTask work to executor.
        return FunctionArgs.chainAsync(FunctionArgs.immediate(null), new ViewAttachTask(this, event, renderer), this.executor);
    }

    public SignalLoaderFactory(RenderComponent component, Context context, Executor executor, AdLoaderFactory2 configReader, MediaConfig config, Transformer<AdResponse, TouchHandler> signalFactory) {
        this.context = context;
        this.gateway = component;
        this.executor = executor;
        this.configReader = configReader;
        this.config = config;
        this.signalFactory = signalFactory;
    }
}
