/*
 * Builds the ad's web view by handing the stored collaborators, together with the request's layout
 * parameters, response and action config, to WebViewFactory.createWebView. A
 * WebViewCreationException from that call reaches the caller.
 */
package app.ads2;

import android.content.Context;

import ads.signals.AdSession;

/**
 * Creates the web view that displays an ad for a given request and response.
 */
public final class AdLoaderFactory2 {

  public final Context context;
  public final GestureDetectorHolder clock;
  public final AdIdClient signals;
  public final AdConfig2 loaderListener;
  public final AdSession scheduler;
  public final EventReporter eventBus;
  public final ScheduledTask config;

  public final AdWebView2 createAdLoader(
      AdLayoutParams layoutParams, AdResponse response, ActionConfig actionConfig)
      throws WebViewCreationException {
    Context context = this.context;
    // The size object is derived from the layout parameters and the raw size string is passed next
    // to it. The two false flags and the null argument are the same for every view made here. Each
    // call gets a new TimerControl bound to this factory.
    return WebViewFactory.createWebView(
        context,
        AdSize2.fromParams(layoutParams),
        layoutParams.sizeString,
        false,
        false,
        this.clock,
        this.signals,
        this.loaderListener,
        null,
        new TimerControl(this),
        this.scheduler,
        this.eventBus,
        response,
        actionConfig);
  }

  public AdLoaderFactory2(WebViewFactory webViewFactory, Context context, GestureDetectorHolder clock,
      AdIdClient signals, AdConfig2 loaderListener, AdSession scheduler, EventReporter eventBus,
      ScheduledTask config) {
    this.context = context;
    this.clock = clock;
    this.signals = signals;
    this.loaderListener = loaderListener;
    this.scheduler = scheduler;
    this.eventBus = eventBus;
    this.config = config;
  }
}
