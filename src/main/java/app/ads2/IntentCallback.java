/*
 * An overlay listener that reports the first visibility change to a web view as an
 * "openIntentAsync" event. The visibility is stored in the shared params map under the "event_id"
 * value taken from the event data.
 */
package app.ads2;

import java.util.Map;

import ads.overlay.OverlayListener;

public final class IntentCallback implements OverlayListener {
  public final Map eventParams;
  public final Map eventData;
  public final Continuable webView;
  /**
   * Guards against sending twice: after the first visibility change, later ones are ignored.
   */
  public boolean reported;

  public IntentCallback(Map eventParams, Map eventData, Continuable webView) {
    this.eventParams = eventParams;
    this.eventData = eventData;
    this.webView = webView;
    reported = false;
  }

  /**
   * Mode changes are ignored; only visibility matters here.
   */
  @Override
  public final void onModeChanged(int mode) {}

  @Override
  public final void onVisibilityChanged(boolean visible) {
    if (!reported) {
      reported = true;
      eventParams.put((String) eventData.get("event_id"), visible);
      ((EventSink) webView).sendEventWithParams("openIntentAsync", eventParams);
    }
  }
}
