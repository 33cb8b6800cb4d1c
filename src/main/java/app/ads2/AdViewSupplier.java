/*
 * Acts as the graph's factory for AdViewBinder. Nine of its providers are asked for their current
 * values on every get, so each binder gets whatever those providers return at that moment. The
 * render session provider is instead wrapped, so it is first asked when the binder uses it rather
 * than while the binder is being built.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

/**
 * Builds a new AdViewBinder on each get from the page's providers. The render session is handed
 * over lazily, since its own provider waits on this one.
 */
public final class AdViewSupplier implements Supplier<AdViewBinder> {
    public final Provider3<ServiceComponents> componentsProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<AdSize> sizeProvider;
    public final Provider3<View> viewProvider;
    public final Provider3<AdWebView2> webViewProvider;
    public final Provider3<Loader2> loaderProvider;
    public final Provider3<ClickHandlerRegistry> clickRegistryProvider;
    public final Provider3<AppStateListenerRegistry> registryProvider;
    /**
     * Kept raw and never called directly here; it is only passed to LazyUtil.lazy.
     */
    public final Provider3 renderSessionProvider;
    public final Provider3<Executor> executorProvider;

    public AdViewSupplier(Provider3<ServiceComponents> componentsProvider, Provider3<Context> contextProvider, Provider3<AdSize> sizeProvider, Provider3<View> viewProvider, Provider3<AdWebView2> webViewProvider, Provider3<Loader2> loaderProvider, Provider3<ClickHandlerRegistry> clickRegistryProvider, Provider3<AppStateListenerRegistry> registryProvider, Provider3 renderSessionProvider, Provider3<Executor> executorProvider) {
        this.componentsProvider = componentsProvider;
        this.contextProvider = contextProvider;
        this.sizeProvider = sizeProvider;
        this.viewProvider = viewProvider;
        this.webViewProvider = webViewProvider;
        this.loaderProvider = loaderProvider;
        this.clickRegistryProvider = clickRegistryProvider;
        this.registryProvider = registryProvider;
        this.renderSessionProvider = renderSessionProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final AdViewBinder get() {
        // Arguments follow AdViewBinder's constructor order. Because the render session is wrapped
        // rather than fetched, a render session provider that itself waits on this supplier does
        // not make get call back into itself while building.
        return new AdViewBinder(componentsProvider.get(), contextProvider.get(), sizeProvider.get(), viewProvider.get(), webViewProvider.get(), loaderProvider.get(), clickRegistryProvider.get(), registryProvider.get(), LazyUtil.lazy(renderSessionProvider), executorProvider.get());
    }
}
