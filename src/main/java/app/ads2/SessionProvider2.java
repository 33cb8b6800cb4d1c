/*
 * Supplier that assembles a new SessionRequest from eight providers on each get() call.
 */
package app.ads2;

import android.content.Context;

import app.parse.Clock;

public final class SessionProvider2 implements Supplier {

    public final Provider3<ScanLogBuffer> config;

    public final Provider3<AdConfig2> clock;

    public final Provider3<String> appId;

    public final Provider3<String> adUnitId;

    public final Provider3<Context> context;

    public final Provider3<RequestInfo> adRequest;

    public final Provider3<Clock> listenerFactory;

    public final Provider3<GestureDetectorHolder> scheduler;

    /**
     * Fields take parameters by position, not by name: apiKey becomes config, validator clock,
     * sentryClientProvider appId, cache adUnitId, pool context, blocker adRequest, timerFactory
     * listenerFactory and cacheDelegate scheduler.
     */
    public SessionProvider2(Provider3<ScanLogBuffer> apiKey, Provider3<AdConfig2> validator, Provider3<String> sentryClientProvider, Provider3<String> cache, Provider3<Context> pool, Provider3<RequestInfo> blocker, Provider3<Clock> timerFactory, Provider3<GestureDetectorHolder> cacheDelegate) {
        this.config = apiKey;
        this.clock = validator;
        this.appId = sentryClientProvider;
        this.adUnitId = cache;
        this.context = pool;
        this.adRequest = blocker;
        this.listenerFactory = timerFactory;
        this.scheduler = cacheDelegate;
    }

    @Override
    public final Object get() {
        // clock, appId and adRequest are cast to AdConfigProvider, PackageNameSupplier2 and
        // RequestInfoSupplier. For adRequest, the value is read from its component field rather
        // than through get.
        return new SessionRequest(this.config.get(), ((AdConfigProvider) this.clock).getAdConfig(), ((PackageNameSupplier2) this.appId).get(), this.adUnitId.get(), this.context.get(), ((RequestInfoSupplier) this.adRequest).component.requestInfo, this.listenerFactory.get(), this.scheduler.get());
    }
}
