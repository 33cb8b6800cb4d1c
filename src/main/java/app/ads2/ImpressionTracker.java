/*
 * Tracks the first binding of an ad view and gates later events on it. Ready and error events
 * reach their listeners only after a view has been bound.
 */
package app.ads2;

import android.view.View;

import ads.signals.ViewCallbacks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImpressionTracker implements ViewCallbacks {
  public final AtomicBoolean clicked = new AtomicBoolean(false);
  public final AppStateListenerBroadcaster adListener;
  public final OnceDispatcher listener;
  public final AppStateListenerRegistry assets;
  public final ViewProvider2 clickHandler;
  public final ActiveViewTracker impressionLogger;

  public ImpressionTracker(
      AppStateListenerBroadcaster adListener,
      OnceDispatcher listener,
      AppStateListenerRegistry assets,
      ViewProvider2 clickHandler,
      ActiveViewTracker impressionLogger) {
    this.adListener = adListener;
    this.listener = listener;
    this.assets = assets;
    this.clickHandler = clickHandler;
    this.impressionLogger = impressionLogger;
  }

  @Override
  public synchronized void bindView(View v) {
    // Only the first call flips the flag, so impression logging and click handling attach once and
    // later calls return at once.
    if (!clicked.compareAndSet(false, true)) {
      return;
    }
    impressionLogger.onPackageChanged();
    clickHandler.attachView(v);
  }

  @Override
  public void onReady() {
    if (clicked.get()) {
      listener.dispatchOnce();
      assets.onStateChanged();
    }
  }

  @Override
  public void onError() {
    if (clicked.get()) {
      // An error after binding is reported to listeners as an ad click.
      adListener.notifyListeners(Continuable::onAdClicked);
    }
  }
}
