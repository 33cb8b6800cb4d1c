/*
 * Async step that builds an ad web view for a response, wires it into a newly built service graph,
 * attaches view tracking, and returns the result of chaining the view's load future with a
 * TaskRunner on the session executor. The graph future is handed to the overlay launcher before
 * the graph exists and is completed right after construction, so the launcher can only get the
 * graph once it is built. Any failure, checked or not, escapes unwrapped through rethrow.
 */
package app.ads2;

import android.view.View;

import app.parse.FunctionArgs;

public final class AdLoadAction implements AsyncFunction {
  public final ServiceSignalsTask session;
  public final AdResponse request;
  public final ConfigPair context;
  public final PopupDismisser signals;

  public AdLoadAction(
      ServiceSignalsTask session,
      AdResponse request,
      ConfigPair context,
      PopupDismisser signals) {
    this.session = session;
    this.request = request;
    this.context = context;
    this.signals = signals;
  }

  @Override
  public final ExecutingFuture apply(Object input) {
    try {
      AdWebView2 webView = session.logger.createAdLoader(session.clock.adSize, request, context.right.right);
      boolean analyticsLoggingEnabled = request.isAnalyticsLoggingEnabled;
      ((WebViewWrapper) webView).delegate.setAnalyticsLoggingEnabled(analyticsLoggingEnabled);
      // The cast requires the loader's result to be a View; any other type fails here with a
      // ClassCastException.
      View view = (View) webView;
      // A null signals argument ends the call with a NullPointerException before any graph is
      // built.
      if (signals == null) {
        throw null;
      }
      SettableFutureImpl graphFuture = new SettableFutureImpl<>();
      AdRequestLoader requestLoader = session.settings;
      AdRequestConfig2 adRequestConfig = new AdRequestConfig2(context, request, null);
      AdViewWrapper binding = new AdViewWrapper(
          new OverlayLauncher2(
              session.context,
              session.appInfo,
              graphFuture,
              request,
              webView,
              session.clock,
              session.enabled,
              session.store),
          webView);
      ParentComponent loader = (ParentComponent) requestLoader;
      if (loader == null) {
        throw null;
      }
      ServiceGraph graphLite = new ServiceGraph(loader, adRequestConfig, binding);
      graphFuture.set(graphLite);
      graphLite.getConfig().addListener(
          new AdPauseAction(webView), ThreadPools.DIRECT);
      // The tracker gets the session store only when session.enabled is true, otherwise null.
      graphLite.rootProvider.get().attachTracker(webView, true,
          session.enabled ? session.store : null);
      ActiveViewTracker2 webViewManager = graphLite.rootProvider.get();
      AdResponse2 responseInfo = request.overlayCallbacks;
      return FunctionArgs.chain(
          ActiveViewTracker2.loadAndWait(webView, responseInfo.baseUrl, responseInfo.html),
          new TaskRunner(session, webView, request, graphLite),
          session.executor);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
