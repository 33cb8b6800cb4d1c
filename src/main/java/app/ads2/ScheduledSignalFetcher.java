/*
 * Produces a ParentalControlsInjector future from an already-completed empty Bundle. The future is
 * bounded by a timeout read from the signalTimeout flag.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

import app.parse.FunctionArgs;
import app.ads2.FlagsHolder;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledSignalFetcher implements Producer2<ParentalControlsInjector> {
    public final ScheduledExecutorService scheduler;

    public ScheduledSignalFetcher(SignalSettings settings, ScheduledExecutorService scheduledExecutorService, Context context) {
        this.scheduler = scheduledExecutorService;
    }

    @Override
    public ExecutingFuture<ParentalControlsInjector> get() {
        ExecutingFuture listenableFuture = FunctionArgs.immediateFuture(new Bundle());
        Flag timeoutFlag = Flags2.signalTimeout;
        // The flag value is cast to Long and treated as milliseconds, so a flag holding any other
        // type throws ClassCastException. The Bundle is then converted by
        // ParentalControlsInjector::new on ThreadPools.DEFAULT.
        return FunctionArgs.chain(FunctionArgs.withTimeout(listenableFuture, (Long) FlagsHolder.instance.flags.get(timeoutFlag),
                TimeUnit.MILLISECONDS, this.scheduler), ParentalControlsInjector::new, ThreadPools.DEFAULT);
    }
}
