/*
 * Loads custom-rendered ads. canLoad accepts a response only when there is a size provider and the
 * response's overlay callbacks carry HTML. loadAd depends on that check having passed, because it
 * reads those fields without null checks. It then builds a page component over a placeholder view,
 * wires an impression tracker into a render task, and chains that task from the custom render syn
 * stage to the ack stage before returning the ad service.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import app.parse.FunctionArgs;

/**
 * Loads custom-rendered ads: it builds the page component, runs the custom render
 * task and attaches the created ad once the render is acknowledged.
 */
public final class RenderTaskFactory implements AdLoader2<AdViewHolder> {
    public final Context context;
    public final RenderComponent rendererComponent;
    public final SignalCache2 signalCache;
    public final ListenableExecutorService executorSupplier;
    public final SizeProvider sizeProvider;

    public RenderTaskFactory(Context context, RenderComponent rendererComponent, SignalCache2 signalCache, ListenableExecutorService executorSupplier, SizeProvider sizeProvider) {
        this.context = context;
        this.rendererComponent = rendererComponent;
        this.signalCache = signalCache;
        this.executorSupplier = executorSupplier;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final ExecutingFuture<AdViewHolder> loadAd(ConfigPair configPair, AdResponse adResponse) {
        // A bare View and a loader that returns null fill the view context, because no real view
        // exists yet.
        View dummyView = new View(context);
        Loader2 loader = () -> null;
        // The first size in the response is used, so the response needs at least one size entry.
        AdSize adSize = adResponse.density.get(0);

        ViewAdContext viewConfig = new ViewAdContext(dummyView, null, loader, adSize);
        RenderComponent renderComponent = rendererComponent;
        AdRequestConfig2 adRequestConfig2 = new AdRequestConfig2(configPair, adResponse, null);

        ParentComponent componentHolder = (ParentComponent) renderComponent;
        // A null or missing parent component throws NullPointerException here.
        if (componentHolder == null) {
            throw null;
        }

        PageComponent pageComponent = new PageComponent(componentHolder, adRequestConfig2, viewConfig);

        // Each of the five collaborators comes from the page component's own providers, so the
        // tracker shares state with the ad service created below.
        AppStateListenerBroadcaster queueProvider = pageComponent.taskQueue.get();
        OnceDispatcher settingsProvider = pageComponent.maybeProvider.get();
        AppStateListenerRegistry centralRegistry = pageComponent.pipelineProvider.get();
        ViewProvider2 sideBar = pageComponent.dispatcherProvider40.get();
        ActiveViewTracker activeViewTracker = pageComponent.requestDispatcherProvider.get();

        ImpressionTracker impressionTracker = new ImpressionTracker(queueProvider, settingsProvider, centralRegistry, sideBar, activeViewTracker);
        AdResponse2 responseDetails = adResponse.overlayCallbacks;
        // The event takes its base URL and HTML from the overlay callbacks that canLoad checked.
        ClearcutEvent clearcutEvent = new ClearcutEvent(impressionTracker, responseDetails.baseUrl, responseDetails.html);
        CallbackRunner2 resultListener4 = new CallbackRunner2(this, clearcutEvent);

        // The callback runner starts on the injected executor under the CUSTOM_RENDER_SYN event,
        // using the signal cache.
        ControllerHolder renderChain = FunctionArgs.startTask(resultListener4, executorSupplier, RenderEvent.CUSTOM_RENDER_SYN, signalCache);
        RenderEvent renderAckEvent = RenderEvent.CUSTOM_RENDER_ACK;
        RenderResult pendingStage = renderChain.build();

        // The ACK stage is chained onto the pending SYN result, and the page component's ad
        // service is attached as an already-completed future.
        return renderChain.controller.transform(renderAckEvent, pendingStage).listen(FunctionArgs.immediateFuture(pageComponent.createAdService())).build();
    }

    @Override
    public final boolean canLoad(ConfigPair configPair, AdResponse adResponse) {
        SizeProvider sizeProvider = this.sizeProvider;
        // Without a size provider the ad is refused, whatever the response holds.
        if (sizeProvider != null) {
            AdResponse2 response2 = adResponse.overlayCallbacks;
            if (response2 != null && response2.html != null) {
                return true;
            }
        }
        return false;
    }
}
