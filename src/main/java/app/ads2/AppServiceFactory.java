/*
 * Builds a new AdLoaderFactory2 on each get call. It pulls the context, gesture detector holder,
 * ad id client, event reporter and scheduled task from their providers, and reads the ad config
 * through the cache provider. The WebViewFactory is created fresh inside get, and the AdSession
 * comes from AdSessionFactory.provideSession rather than from a provider.
 */
package app.ads2;

import android.content.Context;
import ads.signals.AdSession;

public final class AppServiceFactory implements Supplier
{
  public final Provider3<Context> context;
  public final Provider3<GestureDetectorHolder> dispatcher;
  public final Provider3<AdIdClient> logger;
  public final Provider3<AdConfig2> cache;
  public final Provider3<EventReporter> scheduler;
  public final Provider3<ScheduledTask> timer;

  @Override
  public final Object get()
  {
    WebViewFactory webViewFactory = new WebViewFactory();
    Context context = this.context.get();
    GestureDetectorHolder dispatcher = this.dispatcher.get();
    AdIdClient logger = this.logger.get();
    // The cache provider must be an AdConfigProvider, or this cast throws ClassCastException.
    AdConfig2 cache = ((AdConfigProvider) this.cache).getAdConfig();
    AdSession adSession = AdSessionFactory
        .provideSession();
    EventReporter scheduler = this.scheduler.get();
    ScheduledTask timer = this.timer.get();
    // The argument order must match the AdLoaderFactory2 constructor: web view factory, context,
    // dispatcher, id client, config, session, reporter, then task.
    return new AdLoaderFactory2(webViewFactory, context, dispatcher,
        logger, cache, adSession,
        scheduler, timer);
  }

  public AppServiceFactory(Provider3<WebViewFactory> webViewFactory, Provider3<Context> context,
      Provider3<GestureDetectorHolder> dispatcher, Provider3<AdIdClient> logger, Provider3<AdConfig2> cache,
      Provider3<AdSession> session, Provider3<EventReporter> scheduler, Provider3<ScheduledTask> timer)
  {
    super();
    this.context = context;
    this.dispatcher = dispatcher;
    this.logger = logger;
    this.cache = cache;
    this.scheduler = scheduler;
    this.timer = timer;
  }
}
