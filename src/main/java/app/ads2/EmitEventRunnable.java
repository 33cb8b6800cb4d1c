/*
 * When run, sends a pubVideoCmd event with the captured parameters through the owning video
 * controller's context. This lets whatever executes the runnable decide when the send happens.
 */
package app.ads2;

import java.util.Map;

public final class EmitEventRunnable implements Runnable {
    public final VideoPlaybackController owner;
    public final Map params;

    public EmitEventRunnable(VideoPlaybackController controller, Map params) {
        this.owner = controller;
        this.params = params;
    }

    @Override
    public final void run() {
        this.owner.context.sendEventWithParams("pubVideoCmd", this.params);
    }
}
