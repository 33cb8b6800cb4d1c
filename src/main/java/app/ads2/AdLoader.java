/*
 * Loads an ad whose response carries overlay HTML by running a two-step custom render handshake.
 * canLoad requires a size provider and the overlay HTML. loadAd installs a click listener behind a
 * forwarding listener. It then starts a render task on the executor under the SYN event. Next it
 * transforms the task's result under the ACK event. The outcome goes into a settable future, which
 * is what the caller receives.
 */
package app.ads2;

import app.parse.FunctionArgs;

/**
 * Loads ads whose response carries custom render data.
 */
public final class AdLoader<AdT> implements AdLoader2<AdT> {
    public final SignalCache2 config;
    public final ListenableExecutorService executor;
    public final SizeProvider adInfo;
    public final AdRenderer2 renderer;

    public AdLoader(SignalCache2 config, ListenableExecutorService executor, SizeProvider adInfo, AdRenderer2 renderer) {
        this.config = config;
        this.executor = executor;
        this.adInfo = adInfo;
        this.renderer = renderer;
    }

    /** Determines whether this processor can handle the given {@link AdResponse}. */
    @Override
    public final boolean canLoad(ConfigPair adConfig, AdResponse response) {
        // Both the overlay callbacks and their html must be present, because loadAd reads them
        // without checking again.
        return this.adInfo != null && response.overlayCallbacks != null && response.overlayCallbacks.html != null;
    }

    /**
     * Runs the custom render handshake and completes the returned future with the result.
     */
    @Override
    public final ExecutingFuture<AdT> loadAd(ConfigPair adConfig, AdResponse response) {
        SettableFutureImpl<AdT> settableFuture = new SettableFutureImpl<>();
        ForwardingAdListener forwardingAdListener = new ForwardingAdListener();
        ClickListener clickListener = new ClickListener(this, settableFuture, adConfig, response, forwardingAdListener);
        // The delegate is set under the listener's own monitor, before the listener is handed to
        // the event object below.
        synchronized (forwardingAdListener) {
            forwardingAdListener.delegate = clickListener;
        }
        ClearcutEvent adRequestHandler = new ClearcutEvent(forwardingAdListener, response.overlayCallbacks.baseUrl, response.overlayCallbacks.html);

        ControllerHolder controllerHolder = FunctionArgs.startTask(new RenderTask(this, adRequestHandler), this.executor, RenderEvent.CUSTOM_RENDER_SYN, this.config);

        RenderResult renderResult = controllerHolder.build();
        return controllerHolder.controller.transform(RenderEvent.CUSTOM_RENDER_ACK, renderResult).listen(settableFuture).build();
    }
}
