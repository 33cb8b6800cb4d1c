package app.ads2;

import android.view.View;

import app.parse.FunctionArgs;

public final class AdLoadAction implements AsyncFunction {
  public final TaskWithExecutor session;
  public final AdResponse request;
  public final ConfigPair context;
  public final PopupDismisser signals;

  public AdLoadAction(
      TaskWithExecutor session,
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
      AdWebView2 webView = session.logger.createWebView(session.clock.executor, request, context.right.right);
      boolean analyticsLoggingEnabled = request.isAnalyticsLoggingEnabled;
      ((AdWebViewImpl) webView).settings.setAnalyticsLoggingEnabled(analyticsLoggingEnabled);
      View view = (View) webView;
      if (signals == null) {
        throw null;
      }
      SettableFutureImpl graphFuture = new SettableFutureImpl<>();
      AdRequestLoader requestLoader = session.settings;
      AdRequestConfig2 adRequestConfig = new AdRequestConfig2(context, request, null);
      AdViewBinding binding = new AdViewBinding(
          new OverlayLauncher2(
              session.appInfo,
              session.context,
              graphFuture,
              request,
              webView,
              session.clock,
              session.enabled,
              session.adLogHelperOptional),
          webView);
      ParentComponent loader = (ParentComponent) requestLoader;
      if (loader == null) {
        throw null;
      }
      ServiceGraph graphLite = new ServiceGraph(loader, adRequestConfig, binding);
      graphFuture.set(graphLite);
      graphLite.getConfig().addListener(
          new RedirectPreLoader(webView), ThreadPools.DIRECT);
      graphLite.rootProvider.get().attachTracker(webView, true,
          session.enabled ? session.adLogHelperOptional : null);
      ActiveViewTracker2 webViewManager = graphLite.rootProvider.get();
      AdResponse2 responseInfo = request.response;
      return FunctionArgs.transform(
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
