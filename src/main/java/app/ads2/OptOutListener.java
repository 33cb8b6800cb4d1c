package app.ads2;

import java.util.Map;

import ads.display.AdEventSink;

public final class OptOutListener implements ConfigListener {
    public final AdEventSink settings;

    @Override
    public final void applyConfig(Map<String, String> map) {
        this.settings.setVisible(Boolean.parseBoolean(map.get("content_url_opted_out")));
    }

    public OptOutListener(AdEventSink adEventSink) {
        this.settings = adEventSink;
    }
}
