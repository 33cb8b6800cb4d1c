/*
 * Declares the whole contract of an ad web view in one type. It merges thirteen capability
 * interfaces (lifecycle, event sinks, context access, view access and others) and adds web view
 * controls for loading content, running script, handling JS events, overlay and size state, and
 * pause, resume and destroy. Callers get all of these through one reference. Methods marked
 * @Override restate inherited declarations with the types this interface commits to.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import ads.overlay.AdOverlay;
import ads.signals.AdSession;
import ads.signals.Lifecycle;
import app.dynamic.CertificateCallback;

import javax.annotation.ParametersAreNonnullByDefault;

/** Ad webview interface.  */
@ParametersAreNonnullByDefault
public interface AdWebView2 extends
    Continuable, ConfigProvider5, EventSink, ResultSource, ActivityContextProvider, ContentHost,
    AdEventListener3, LoadCallbacks, Lifecycle, PublicProvider, ErrorSink, AdView,
    ViewProvider {
  /**
   * JS listeners are paired by event name and handler. The lower-bounded wildcard lets a handler
   * written for any supertype of AdWebView2 be registered. removeJsListener takes the same name
   * and handler pair.
   */
  void addJsListener(String event, ContextParamsHandler<? super AdWebView2> h);

  void attachCallbacks(AdResponse config, ActionConfig task);

  void clearContent();

  void destroy();

  @Override
  void dispatchMessage(String event, PrecacheTask data);

  boolean applyFlags(boolean allowAutoRedirect, int maxRedirects);

  AdWebViewClient getAdState();

  /**
   * Returns the same AdSize2 type that setAdClickListener accepts, so a listener set there can be
   * read back here.
   */
  @Override
  AdSize2 getAdListener();

  /**
   * getAdSizeInfo and getCurrentAdSize both return AdOverlay values. Their setters are setAdSize
   * and setCurrentAdSize.
   */
  AdOverlay getAdSizeInfo();

  AdOverlay getCurrentAdSize();

  /**
   * Pairs with setAdRequest, which takes the same CertificateCallback type.
   */
  CertificateCallback getAdRequest();

  @Override
  AdResponse getConfig();

  String getUrl();

  WebView getWebView();

  VideoPlaybackController getAdWebViewClient();

  WebViewClient getWebViewClient();

  /**
   * The four isX queries report separate state flags. A destroyed, loading, loaded or paused state
   * is read through its own method.
   */
  boolean isDestroyed();

  boolean isLoading();

  boolean isLoaded();

  boolean isPaused();

  void injectScript(String event, String data, String extra);

  void loadData(String text, String data, String extra);

  void loadDataWithBaseURL(String text, String data, String extra, String extra2, String extra3);

  void loadUrl(String url);

  void onPause();

  void stopLoading();

  void onResume();

  void onShow();

  void onShown();

  void prepare();

  void recordImpression();

  void refresh();

  void removeJsListener(String event, ContextParamsHandler<? super AdWebView2> h);

  @Override
  void setAdClickListener(AdSize2 listener);

  void setOnTouchListener(View.OnTouchListener listener);

  void setOrientation(int orientationIndex);

  void setWebChromeClient(WebChromeClient client);

  void setWebViewClient(WebViewClient client);

  void setOnClickListener(View.OnClickListener listener);

  void setHasPendingLoad(boolean maybe);

  void setOverlay(boolean overlay);

  @Override
  AdConfig2 getAdVersion();

  /**
   * Binds one event name to a ConfigHolder4. This is separate from the handler-based addJsListener
   * path.
   */
  void setJsCallback(
      String event, ConfigHolder4 future);

  boolean isOverlayShown();

  Context getAdContext();

  void setContext(Context context);

  void setAdSize(AdOverlay adSize);

  void setWebViewClientBridge(VideoPlaybackController client);

  void setHasOverlay(boolean maybe);

  void setDisplayed(boolean displayed);

  void setNeedsFocus(boolean dependsOnNextEvent);

  void setDisplayInfo(TouchEventListener displayInfo);

  void setVisible(boolean visible);

  @Override
  void setBackgroundColor(int color);

  void measure(int widthMeasureSpec, int heightMeasureSpec);

  void setCurrentAdSize(AdOverlay adSize);

  void setAdRequest(CertificateCallback adDownload);

  @Override
  View getView();

  boolean isTransitioning();

  void setProgress(int progress);

  ExecutingFuture<String> getQueryInfo();

  @Override
  TouchEventListener getDisplayInfo();

  void onBackground();

  @Override
  Activity getActivity();

  @Override
  SignalCache getSettings2();

  @Override
  Context getContext();

  @Override
  AdSession getAdFormat();

  @Override
  ActionConfig getTask();

  void setAdPlacement(AdWebViewClient adWebViewClient);

  int getHeight();

  void setVideoController(Listener videoController);

  /**
   * The void return means the result is written into the caller-supplied array.
   */
  void getLocationOnScreen(int[] location);

  Listener getAdInfo();

  int getWidth();

  ViewParent getParent();

  ViewGroup.LayoutParams getLayoutParams();

  int getMeasuredWidth();

  int getMeasuredHeight();

  void goBack();

  boolean canGoBack();

  void resumeAd();

  @Override
  GestureDetectorHolder provideResult();

  void clearCache();

  void clearHistory();

  void evaluateJavascript(String code);

  void postJsonEvent(String event, JSONObject json);

  void putJsValue(String name, String value);

  void setMuted(boolean muted);

  /** Whether the ad's response allows analytics logging (AdResponse.isAnalyticsLoggingEnabled). */
  void setAnalyticsLoggingEnabled(boolean enabled);

  void updateVolumeState();
}
