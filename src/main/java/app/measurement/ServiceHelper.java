/*
 * Component that owns a session handle, a session state and a pending-task canceller, each built
 * with a reference back to it, plus a main-looper handler created on demand. cancelPendingTasks
 * removes nothing until ensureHandler has created the handler, since removal is skipped while the
 * handler is null. Both methods check the worker thread first.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

import app.config.LooperHandler;

public final class ServiceHelper
        extends BaseInitializer {
    public final SessionHandle serviceTask;
    public final SessionState sessionState;
    public final PendingTaskCanceller pendingTaskCanceller;
    public Handler mainHandler;

    @Override
    public final boolean isDisabled() {
        return false;
    }

    public ServiceHelper(MeasurementManager measurementManager) {
        super(measurementManager);
        this.serviceTask = new SessionHandle(this);
        this.sessionState = new SessionState(this);
        this.pendingTaskCanceller = new PendingTaskCanceller(this);
    }

    /** Takes the deferred background task, if one is waiting, off the main looper. */
    public final void cancelPendingTasks() {
        this.checkOnWorkerThread();
        if (this.mainHandler != null && this.pendingTaskCanceller.pendingTask != null) {
            this.mainHandler.removeCallbacks(this.pendingTaskCanceller.pendingTask);
        }
    }

    public final void ensureHandler() {
        this.checkOnWorkerThread();
        if (this.mainHandler == null) {
            this.mainHandler = new LooperHandler(Looper.getMainLooper());
        }
    }
}
