/*
 * Carries the loader, request, response, listener and future needed to finish a native ad once its
 * view is bound. Only bindView does any work. It builds a session from the renderer's loader
 * component and the request and response, points the forwarding listener at an action handler for
 * that session, and then completes the future with the created session. onReady and onError do
 * nothing.
 */
package app.ads2;

import ads.signals.ViewCallbacks;

import android.view.View;

public final class ClickListener implements ViewCallbacks {
    public final ForwardingAdListener holder;
    public final AdResponse response;
    public final AdLoader owner;
    public final ConfigPair request;
    public final SettableFutureImpl controller;



    @Override
    public final void onReady() {
    }

    @Override
    public final void bindView(View view) {
        SettableFutureImpl settableFuture = this.controller;
        AdRenderer2 renderer = this.owner.renderer;
        ConfigPair request = this.request;
        AdResponse adResponse = this.response;
        ForwardingAdListener forwardingAdListener = this.holder;


        AdViewWrapper bridge = new AdViewWrapper(NoopListener.INSTANCE);
        AdRequestLoader adRequestLoader = renderer.loader;
        AdRequestConfig2 request2 = new AdRequestConfig2(request, adResponse, null);
        // The renderer's loader must be a ParentComponent, or this cast throws ClassCastException.
        ParentComponent adRequestLoaderImpl = (ParentComponent) adRequestLoader;
        if (adRequestLoaderImpl != null) {
            SessionBase session = new ServiceGraph(adRequestLoaderImpl, request2, bridge);
            final NativeAdActionHandler adHandler = new NativeAdActionHandler(session);
            // The delegate is written while holding the listener's monitor, so readers that
            // synchronize on the same object see the new handler.
            synchronized (forwardingAdListener) {
                forwardingAdListener.delegate = adHandler;
            }
            // The handler is installed before the future completes, so code that waits on the
            // future finds events already routed to this session.
            settableFuture.set(session.createSession());
            return;
        }
        throw null;
    }

    @Override
    public final void onError() {
    }

    public ClickListener(AdLoader adLoader, SettableFutureImpl settableFuturePool, ConfigPair mediatedNativeAdRequest, AdResponse adResponseParcel, ForwardingAdListener forwardingAdListener) {
        this.owner = adLoader;
        this.controller = settableFuturePool;
        this.request = mediatedNativeAdRequest;
        this.response = adResponseParcel;
        this.holder = forwardingAdListener;
    }
}
