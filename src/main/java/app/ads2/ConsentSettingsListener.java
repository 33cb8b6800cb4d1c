/*
 * Forwards the content_vertical_opted_out entry of each event map to the sink's setActive as a
 * boolean.
 */
package app.ads2;

import java.util.Map;

import ads.display.AdEventSink;

public final class ConsentSettingsListener implements CookieHandler {

  public final AdEventSink settings;

  public ConsentSettingsListener(AdEventSink settings) {
    this.settings = settings;
  }

  @Override
  public final void handleEvent(Map<String, String> eventName) {
    // A missing key or any text other than true, ignoring case, becomes false.
    settings.setActive(
        Boolean.parseBoolean(
            eventName.get("content_vertical_opted_out")
        )
    );
  }
}
