/*
 * Turns ad visibility events into a one-time dispatch and a one-time listener notification. When
 * impressionTypeFlag is 1, the dispatch waits for the first visible event; otherwise
 * dispatchUpdate triggers it. Two AtomicBooleans keep each action to at most one run.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskListener implements AdListener, AdEventListener3 {

    public final AdResponse adRequest;
    public final OnceDispatcher callback;
    public final AdTarget target;

    public final AtomicBoolean firstCalled = new AtomicBoolean();
    public final AtomicBoolean completed = new AtomicBoolean();

    @Override
    public final void onAdEvent(VideoState state) {
        if (adRequest.impressionTypeFlag == 1 && state.visible) {
            // compareAndSet lets only the first caller through across threads, and this path
            // shares firstCalled with dispatchUpdate.
            if (this.firstCalled.compareAndSet(false, true)) {
                callback.dispatchOnce();
            }
        }

        // Independent of impressionTypeFlag: the first visible event notifies the target's
        // listeners once, under the target's lock.
        if (state.visible && this.completed.compareAndSet(false, true)) {

            AdTarget adTarget = target;
            synchronized (adTarget) {
                adTarget.notifyListeners(Task::execute2);
            }
        }
    }

    @Override
    public final synchronized void dispatchUpdate() {
        if (this.adRequest.impressionTypeFlag != 1) {
            if (this.firstCalled.compareAndSet(false, true)) {
                callback.dispatchOnce();
            }
        }
    }

    public TaskListener(AdResponse adRequest, OnceDispatcher callback, AdTarget target) {
        this.adRequest = adRequest;
        this.callback = callback;
        this.target = target;
    }
}
