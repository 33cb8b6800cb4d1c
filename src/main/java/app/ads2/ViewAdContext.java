package app.ads2;

import android.view.View;

import java.util.Set;

/** Holds the view-related parts of a banner ad and creates its load dispatcher. */
public class ViewAdContext {
  public final View view;
  public final AdWebView2 eventListener;
  public final Loader2 adWebView;
  public final AdSize adSize;

  public ViewAdContext(
      View view, AdWebView2 eventListener, Loader2 adWebView, AdSize adSize) {
    this.view = view;
    this.eventListener = eventListener;
    this.adWebView = adWebView;
    this.adSize = adSize;
  }

  public OnLoadedDispatcher createSignals(
      Set<TaskWithExecutor<AdListener>> listeners) {
    return new OnLoadedDispatcher(listeners);
  }
}
