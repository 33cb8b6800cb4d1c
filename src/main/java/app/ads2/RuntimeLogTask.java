/*
 * Runnable that logs a Producer2's elapsed run time: the app executor's now() minus the start time
 * captured at construction. The message is labelled with the producer's canonical class name.
 */
package app.ads2;

import ads.signals.AdsComponents;
import app.ads2.Logger2.Preconditions;

public final class RuntimeLogTask implements Runnable {
    public final Producer2 target;
    public final long startTime;

    public RuntimeLogTask(Producer2 producer, long j) {
        this.target = producer;
        this.startTime = j;
    }

    @Override
    public final void run() {
        Producer2 producer = this.target;
        long j = this.startTime;
        String canonicalName = producer.getClass().getCanonicalName();
        // startTime must come from this same clock for the difference to be an elapsed time.
        long now = AdsComponents.instance.appExecutor.now();
        // The capacity is the name length plus 40 for the fixed text and the number.
        // String.valueOf turns a null canonical name, as returned for anonymous or local classes,
        // into "null".
        Preconditions.log(new StringBuilder((String.valueOf(canonicalName).length() + 40)).append("Signal runtime : ").append(canonicalName).append(" = ").append(now - j).toString());
    }
}
