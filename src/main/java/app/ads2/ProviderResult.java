package app.ads2;

import app.parse.Clock;

/** The JS messenger with the clock its calls are timed by. */
public final class ProviderResult {
    public final JsMessenger messenger;
    public final Clock clock;

    public ProviderResult(JsMessenger messenger, Clock clock) {
        this.messenger = messenger;
        this.clock = clock;
    }
}
