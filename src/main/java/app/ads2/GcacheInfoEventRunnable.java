/*
 * When run, sends the stored info map to the AdView as an "onGcacheInfoEvent" event with those
 * parameters.
 */
package app.ads2;

import java.util.Map;

public final class GcacheInfoEventRunnable implements Runnable {
    public final AdView listener;
    public final Map info;

    public GcacheInfoEventRunnable(AdView listener, Map info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void run() {
        listener.sendEventWithParams("onGcacheInfoEvent", info);
    }
}
