/*
 * When run, builds a "precacheComplete" event map with the source, cached source and total
 * duration, and dispatches it through PrecacheTask for the stored listener.
 */
package app.ads2;

import java.util.HashMap;

public final class PrecacheCompleteRunnable implements Runnable {
    public final PrecacheTask listener;
    public final String src;
    public final String cachedSrc;
    public final long totalDuration;

    public PrecacheCompleteRunnable(PrecacheTask listener, String src, String cachedSrc,
            long totalDuration) {
        this.listener = listener;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void run() {
        HashMap event = new HashMap();
        event.put("event", "precacheComplete");
        event.put("src", src);
        event.put("cachedSrc", cachedSrc);
        // The duration is stored as decimal text, so 1500 becomes "1500", matching the other
        // string values in the map.
        event.put("totalDuration", Long.toString(totalDuration));
        PrecacheTask.dispatchPrecacheEvent(listener, event);
    }
}
