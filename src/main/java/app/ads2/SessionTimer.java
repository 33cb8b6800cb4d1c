package app.ads2;

import ads.display.AdEventSink;
import app.parse.Clock;

/**
 * The runtime's app session timer: told by the activity tracker when the app comes to the
 * foreground (true) or leaves it (false), it keeps the time the app last went to the background in
 * the ads' stored state (data), which the request signals read.
 */
public final class SessionTimer implements BooleanCallback2 {
    public final Clock clock;
    public final AdEventSink data;

    public SessionTimer(Clock clock, AdEventSink data) {
        this.clock = clock;
        this.data = data;
    }

    @Override
    public final void onResult(boolean foreground) {
        if (!foreground) {
            this.data.setAppLastBackgroundTimeMs(this.clock.wallTimeMillis());
        }
    }
}
