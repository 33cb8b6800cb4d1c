/*
 * Reads content_url_opted_out from an event map and passes it to the sink's setVisible; a missing
 * key parses as false.
 */
package app.ads2;

import java.util.Map;

import ads.display.AdEventSink;

public final class OptOutListener implements CookieHandler {
    public final AdEventSink settings;

    @Override
    public final void handleEvent(Map<String, String> map) {
        this.settings.setVisible(Boolean.parseBoolean(map.get("content_url_opted_out")));
    }

    public OptOutListener(AdEventSink adEventSink) {
        this.settings = adEventSink;
    }
}
