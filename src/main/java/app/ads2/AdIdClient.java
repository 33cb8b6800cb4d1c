/*
 * Holds a scheduled executor and two blank MotionEvents, and hands out the ad-id fetch as a future
 * that times out after a flag-configured number of milliseconds.
 */
package app.ads2;

import android.content.Context;
import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads2.Preconditions;

public final class AdIdClient {
    public final ScheduledExecutorService executor;
    public MotionEvent upEvent;
    public MotionEvent downEvent;

    public AdIdClient(Context context, ScheduledExecutorService executor, AdIdDependency dependency) {
        super();
        // In MotionEvent, action 1 is ACTION_UP and action 0 is ACTION_DOWN; both events use zero
        // timestamps and zero coordinates.
        this.upEvent = MotionEvent.obtain(0L, 0L, 1, 0.0f, 0.0f, 0);
        this.downEvent = MotionEvent.obtain(0L, 0L, 0, 0.0f, 0.0f, 0);
        this.executor = executor;
    }

    public final ExecutingFuture<String> fetchAdId() {
        ExecutingFuture<String> fetcher = TimedFuture.of(Preconditions.ensure(null));
        // The AD_ID_TIMEOUT flag is read again on every call, and this.executor is passed along
        // with it.
        return (TimedFuture) TimeoutFuture.withTimeout(fetcher, FlagsHolder.instance.flags.get(Flags2.AD_ID_TIMEOUT).longValue(), TimeUnit.MILLISECONDS, this.executor);
    }
}
