/*
 * Reads render_in_browser from event parameters. A value that Boolean.parseBoolean reads as true
 * moves the controller from state 1 to 2. Any other non-empty value, such as "no", moves it from 2
 * to 1. A missing or empty value does nothing.
 */
package app.ads2;

import android.text.TextUtils;

import java.util.Map;

/**
 * Switches the render target according to the render_in_browser parameter.
 */
public final class RenderInBrowserHandler implements CookieHandler {
  public final StateTracker renderController;

  public RenderInBrowserHandler(StateTracker renderController) {
    this.renderController = renderController;
  }

  @Override
  public final void handleEvent(Map<String, String> params) {
    String paramValue = params.get("render_in_browser");
    if (!TextUtils.isEmpty(paramValue)) {
      try {
        if (Boolean.parseBoolean(paramValue)) {
          renderController.transition(1, 2);
        } else {
          renderController.transition(2, 1);
        }
      } catch (Exception exception) {
        // Any exception from the transition becomes an IllegalStateException, and the original
        // cause is not attached.
        throw new IllegalStateException("Invalid render_in_browser state");
      }
    }
  }
}
