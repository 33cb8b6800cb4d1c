/*
 * Routing goes through selectDelegate on every call, so no choice is cached and a flag change
 * takes effect at the next call. The four create methods drop their third and fourth string
 * arguments and pass fixed literals in their place, so callers' values for those slots never reach
 * either bridge.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import app.dynamic.CertificateCallback;

/** Forwards every call to one of two bridges, chosen by a feature flag on each call. */
public final class ToggledWebBridge implements WebBridge {
  public final WebBridge primary;
  public final WebBridge fallback;

  public ToggledWebBridge(WebBridge primary, WebBridge fallback) {
    this.primary = primary;
    this.fallback = fallback;
  }

  /**
   * Because the flag is reread, a listener added while it is on can later be removed from, or
   * attached to, the other bridge.
   */
  @Override
  public void addListener(CertificateCallback listener) {
    selectDelegate().addListener(listener);
  }

  @Override
  public void removeListener(CertificateCallback listener) {
    selectDelegate().removeListener(listener);
  }

  public WebBridge selectDelegate() {
    Flag<Boolean> useWebBridge = Flags2.useWebBridge;
    if (FlagsHolder.instance.flags.get(useWebBridge).booleanValue()) {
      return primary;
    } else {
      return fallback;
    }
  }

  @Override
  public CertificateCallback createSession(
      String version,
      WebView serverHash,
      String clickSignals,
      String viewSignals,
      String clickHtml,
      String viewHtml,
      ImpressionOwner clickUrls,
      DisplayType extraHeaders,
      String touchLog) {
    // Example: createSession(v, w, a, b, h1, h2, ...) forwards v, w, the two literals, h1, h2 and
    // the rest unchanged, so a and b are lost.
    return selectDelegate()
        .createSession(
            version,
            serverHash,
            "",
            "javascript",
            clickHtml,
            viewHtml,
            clickUrls,
            extraHeaders,
            touchLog);
  }

  @Override
  public CertificateCallback createSessionLegacy(
      String version,
      WebView serverHash,
      String clickSignals,
      String viewSignals,
      String clickHtml,
      ImpressionOwner viewHtml,
      DisplayType clickUrls,
      String extraHeaders) {
    // Same replacement in the legacy form: clickSignals and viewSignals are dropped, while
    // clickHtml and the remaining arguments pass through in order.
    return selectDelegate()
        .createSessionLegacy(
            version,
            serverHash,
            "",
            "javascript",
            clickHtml,
            viewHtml,
            clickUrls,
            extraHeaders);
  }

  @Override
  public CertificateCallback createSessionSimple(
      String touchEnabled,
      WebView touchLogger,
      String clickServerSignal,
      String viewServerSignal,
      String clickUrl) {
    // Here the dropped pair are the server signals; clickUrl passes through.
    return selectDelegate()
        .createSessionSimple(
            touchEnabled,
            touchLogger,
            "",
            "javascript",
            clickUrl);
  }

  @Override
  public void attachListener(CertificateCallback listener, View view) {
    selectDelegate().attachListener(listener, view);
  }

  @Override
  public void detachListener(CertificateCallback listener, View view) {
    selectDelegate().detachListener(listener, view);
  }

  @Override
  public CertificateCallback createSessionWithExtras(
      String touchEnabled,
      WebView touchLogger,
      String clickServerSignal,
      String viewServerSignal,
      String clickSignals,
      String viewSignals) {
    // The server signals are dropped, while the client click and view signals keep their
    // positions.
    return selectDelegate()
        .createSessionWithExtras(
            touchEnabled,
            touchLogger,
            "",
            "javascript",
            clickSignals,
            viewSignals);
  }

  /**
   * Version and readiness come from whichever bridge the flag picks at call time, which may differ
   * from the bridge that created an earlier session.
   */
  @Override
  public String getVersion(Context context) {
    return selectDelegate().getVersion(context);
  }

  @Override
  public boolean isReady(Context appContext) {
    return selectDelegate().isReady(appContext);
  }
}
