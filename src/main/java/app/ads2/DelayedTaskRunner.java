package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * resultFuture is completed at most once: release sets true, onResult (a failure) sets an exception, and
 * the first to run wins.
 */
public final class DelayedTaskRunner implements SignalListener, SignalStateListener, ResourceLifecycle, ResultCallback11 {
    public final ListenableFutureImpl<Boolean> resultFuture = new ListenableFutureImpl<>();
    public final OnceDispatcher dispatcher;
    public final AdResponse response;
    public ScheduledFuture<?> scheduledFuture;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor executor;

    public DelayedTaskRunner(OnceDispatcher sink, AdResponse response, ScheduledExecutorService scheduledExecutor, Executor executor) {
        this.dispatcher = sink;
        this.response = response;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = executor;
    }

    @Override
    public final synchronized void onResult(AdError2 error) {
        // The done check, made under the lock, lets only the first outcome count; later calls do
        // nothing.
        if (!this.resultFuture.isDone()) {
            if (this.scheduledFuture != null) {
                // Stops the pending scheduled task once the outcome is decided.
                this.scheduledFuture.cancel(true);
            }
            this.resultFuture.setException(new Exception());
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFinished() {
    }

    @Override
    public final void onAdPaused() {
    }

    @Override
    public final void onAdStarted() {
        // showableImpressionType values 0 and 1 dispatch when the ad starts; value 2 goes through
        // pause (the ad closed) instead.
        if (this.response.showableImpressionType == 0 || this.response.showableImpressionType == 1) {
            this.dispatcher.dispatchOnce();
        }
    }

    @Override
    public final void onSignalReady() {
    }

    @Override
    public final void onAdEvent(SignalDataHolder signalDataHolder, String str, String str2) {
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final synchronized void release() {
        if (!this.resultFuture.isDone()) {
            if (this.scheduledFuture != null) {
                this.scheduledFuture.cancel(true);
            }
            this.resultFuture.set(Boolean.TRUE);
        }
    }

    @Override
    public final void pause() {
        if (FlagsHolder.instance.flags.get(Flags2.delayedSignalEnabled).booleanValue() && this.response.showableImpressionType == 2) {
            // A delay (adCloseTimeMs) of 0 dispatches right away and starts no timer.
            if (this.response.adCloseTimeMs == 0) {
                this.dispatcher.dispatchOnce();
                return;
            }
            // The callback is registered before the timer starts and runs on executor once
            // resultFuture completes.
            this.resultFuture.addListener(new FutureCallbackRunner(this.resultFuture, new SignalResultCallback(this)), this.executor);
            // adCloseTimeMs is read as milliseconds, so 500 schedules the task half a second later.
            this.scheduledFuture = this.scheduledExecutor.schedule(new SignalTimeoutTask(this), this.response.adCloseTimeMs, TimeUnit.MILLISECONDS);
        }
    }
}
