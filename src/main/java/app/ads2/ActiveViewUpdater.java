/*
 * Runnable that, when run, sends its captured JSON payload to the owner notifier's listener as the
 * AFMA_updateActiveView event.
 */
package app.ads2;

import org.json.JSONObject;

public final class ActiveViewUpdater implements Runnable {
    public final VideoActiveViewNotifier owner;
    public final JSONObject payload;

    @Override
    public final void run() {
        VideoActiveViewNotifier notifier = this.owner;
        JSONObject data = payload;
        notifier.listener.sendEvent("AFMA_updateActiveView", data);
    }

    /**
     * Both references are stored here and read only when run executes.
     */
    public ActiveViewUpdater(VideoActiveViewNotifier owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

}
