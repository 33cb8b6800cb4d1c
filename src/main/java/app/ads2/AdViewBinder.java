/*
 * Binds an ad's view and web view to a host layout and answers the size, timeout and teardown
 * queries of its holder base. attachTo stores the applied layout params in adSize, and
 * getAdSizeInfo prefers them once set. Until then the size comes from the view's measured
 * dimensions or from the first entry of the response's overlay list. destroy2 queues a
 * NotifyAdLoadTask before the base teardown, and destroy only clears the clickHandler registry.
 * getParams returns null when loading from rendererSource throws ApiException.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.parse.FunctionArgs;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class AdViewBinder extends AdViewHolder {
    /**
     * Stays null until attachTo runs with both a non-null view group and a non-null web view.
     */
    public AdLayoutParams adSize;
    public final Context context;
    public final View view;
    public final AdWebView2 webView;
    public final AdSize defaultSize;
    public final Loader2 rendererSource;
    public final ClickHandlerRegistry mediaRenderer;
    public final AppStateListenerRegistry clickHandler;
    public final Supplier2<RenderSession> clickListenerFuture;
    public final Executor executor;

    public AdViewBinder(ServiceComponents serviceComponents, Context context, AdSize defaultSize, View view, AdWebView2 webView, Loader2 rendererSource, ClickHandlerRegistry mediaRenderer, AppStateListenerRegistry clickHandler, Supplier2<RenderSession> clickListenerFuture, Executor executor) {
        super(serviceComponents);
        this.context = context;
        this.view = view;
        this.webView = webView;
        this.defaultSize = defaultSize;
        this.rendererSource = rendererSource;
        this.mediaRenderer = mediaRenderer;
        this.clickHandler = clickHandler;
        this.clickListenerFuture = clickListenerFuture;
        this.executor = executor;
    }

    @Override
    public final void destroy2() {
        // The task runs on the executor, so its timing depends on that executor and it may finish
        // after super.destroy2.
        this.executor.execute(new NotifyAdLoadTask(this));
        super.destroy2();
    }

    @Override
    public final int getLayoutId() {
        boolean offlineCheckEnabled = FlagsHolder.instance.flags.get(Flags2.M3).booleanValue();
        boolean useTimeout = true;
        int timeout = 0;
        // The timeout is dropped only when flag M3 is on, the response is an offline ad and flag
        // N3 is off. For example, M3 true, offline and N3 false returns 0; any other combination
        // returns the request context's timeoutMillis.
        if (offlineCheckEnabled && this.adResponse.isOfflineAd && !FlagsHolder.instance.flags.get(Flags2.N3).booleanValue()) {
            useTimeout = false;
        }
        if (useTimeout) {
            timeout = this.components.reqContext.right.right.timeoutMillis;
        }
        return timeout;
    }

    @Override
    public final void attachTo(ViewGroup viewGroup, AdLayoutParams adLayoutParams) {
        // If either is null nothing changes, and adSize keeps its earlier value.
        if (viewGroup != null && this.webView != null) {
            this.webView.setAdClickListener(AdSize2.fromParams(adLayoutParams));
            viewGroup.setMinimumHeight(adLayoutParams.minHeight);
            viewGroup.setMinimumWidth(adLayoutParams.minWidth);
            this.adSize = adLayoutParams;
        }
    }

    @Override
    public final void destroy() {
        this.clickHandler.clear();
    }

    @Override
    public final VideoController getParams() {
        try {
            return this.rendererSource.load();
        } catch (ApiException e) {
            return null;
        }
    }

    @Override
    public final AdSize getAdSizeInfo() {
        AdLayoutParams adLayoutParams = this.adSize;
        if (adLayoutParams != null) {
            return FunctionArgs.toAdSize(adLayoutParams);
        }
        // When test mode is off, the loop is skipped and the size comes straight from the overlay
        // list.
        if (this.adResponse.isTestModeEnabled) {
            Iterator<String> iterator = this.adResponse.renderers.iterator();
            String renderer;
            // Use the view's own size unless a first-party renderer is listed.
            do {
                // Null renderer entries are passed over. For example, renderers ["X", null] give
                // the view's size, while ["FirstPartyX"] ends the loop and falls through to the
                // overlay list.
                if (!iterator.hasNext()) {
                    return new AdSize(this.view.getWidth(), this.view.getHeight(), false);
                }
                renderer = iterator.next();
            } while (renderer == null || !renderer.contains("FirstParty"));
        }
        return (AdSize) this.adResponse.overlayListener.get(0);
    }

    @Override
    public final AdSize getAdSizeBounds() {
        return this.defaultSize;
    }

    @Override
    public final View getAdView() {
        return this.view;
    }
}
