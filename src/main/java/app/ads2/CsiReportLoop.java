/*
 * Runs without end on its thread, taking lifecycle ticks from the reporter's queue and sending
 * each tick that has a non-empty key, together with its values merged into the reporter's base
 * parameters. It returns only after catching and logging an InterruptedException.
 */
package app.ads2;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.signals.AdsComponents;
import app.parse.FunctionArgs;

public final class CsiReportLoop implements Runnable {
    public final AppRecord reporter;

    public CsiReportLoop(AppRecord reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        Map<String, String> values;
        AppRecord reporter = this.reporter;
        if (reporter == null) {
            // A null reporter ends the run with a NullPointerException before the loop starts.
            throw null;
        }
        while (true) {
            try {
                // take blocks until a tick is available, and this is where an interrupt normally
                // arrives.
                LifecycleTick tick = reporter.queue.take();
                KeyValuePair keyValuePair = tick.toKeyValuePair();
                // Ticks whose key is null or empty are dropped without being sent.
                if (!TextUtils.isEmpty(keyValuePair.key)) {
                    LinkedHashMap<String, String> linkedHashMap = reporter.baseParams;
                    // Only the network refresh and the read of values happen under the tick's
                    // lock; the merge and the send run after the lock is released.
                    synchronized (tick.lock) {
                        AdsComponents.instance.networkClient.refresh();
                        values = tick.values;
                    }
                    reporter.send(reporter.merge(linkedHashMap, values), keyValuePair);
                }
            } catch (InterruptedException e) {
                FunctionArgs.log("CsiReporter:reporter interrupted", e);
                return;
            }
        }
    }
}
