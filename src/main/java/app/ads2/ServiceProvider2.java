/*
 * Supplier that builds a new InitializeEngineCallable on each get() call. It pulls the context,
 * executor, detector holder, ad config, report queue, impression recorder, request config and
 * response provider from its providers.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

import ads.signals.AdSession;

public final class ServiceProvider2 implements Supplier {

    public final Provider3<Context> context;

    public final Provider3<Executor> executor;

    public final Provider3<GestureDetectorHolder> timer;

    public final Provider3<AdConfig2> clock;

    public final Provider3<ReportQueue> config;

    public final Provider3<ImpressionRecorder> logger;

    public final Provider3<RequestConfig> store;

    public final Provider3<ResponseProvider> network;

    /**
     * Parameter and field names differ: apiKey is stored as context, detector as timer, config as
     * clock, cacheProvider as config, cache as logger, enabler as store and blocker as network.
     */
    public ServiceProvider2(Provider3<Context> apiKey,
                            Provider3<Executor> executor,
                            Provider3<GestureDetectorHolder> detector,
                            Provider3<AdConfig2> config,
                            Provider3<AdSession> context,
                            Provider3<WebViewFactory> factory,
                            Provider3<ReportQueue> cacheProvider,
                            Provider3<ImpressionRecorder> cache,
                            Provider3<RequestConfig> enabler,
                            Provider3<ResponseProvider> blocker) {
        this.context = apiKey;
        this.executor = executor;
        this.timer = detector;
        this.clock = config;
        this.config = cacheProvider;
        this.logger = cache;
        this.store = enabler;
        this.network = blocker;
    }

    @Override
    public final Object get() {
        // The context and clock providers are cast to ContextProvider5 and AdConfigProvider, so any
        // other Provider3 type there throws ClassCastException.
        return new InitializeEngineCallable(((ContextProvider5) this.context).getContext(), this.executor.get(), this.timer.get(), ((AdConfigProvider) this.clock).getAdConfig(), AdSessionFactory.provideSession(), new WebViewFactory(), this.config.get(), this.logger.get(), this.store.get(), this.network.get());
    }
}
