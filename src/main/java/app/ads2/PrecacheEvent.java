package app.ads2;

import java.util.HashMap;

/**
 * A precache that did not happen, posted by PrecacheTask.postEvent: the event map is built and
 * sent only when run, as its precacheComplete siblings do.
 */
public final class PrecacheEvent implements Runnable {
    public final PrecacheTask task;
    public final String src;
    public final String cachedSrc;
    public final String type;
    public final String message;

    public PrecacheEvent(PrecacheTask task, String src, String cachedSrc, String type, String message) {
        this.task = task;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.type = type;
        this.message = message;
    }

    @Override
    public final void run() {
        HashMap<String, String> event = new HashMap<>();
        event.put("event", "precacheCanceled");
        event.put("src", this.src);
        event.put("cachedSrc", this.cachedSrc);
        event.put("type", this.type);
        event.put("message", this.message);
        PrecacheTask.dispatchPrecacheEvent(this.task, event);
    }
}
