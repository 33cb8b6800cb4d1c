/*
 * Timeout task that takes the tracker's lock and, unless the load state is already -1 or 1,
 * rejects that state, queues a rejection of the session on the serial pool and logs a warning.
 */
package app.ads2;

import app.common.Preconditions;

import java.util.concurrent.ExecutorService;

public final class TimeoutRunnable implements Runnable {
    public final Tracker owner;
    public final JsEngineState state;
    public final JsSession message;

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.state.getState() != -1 && this.state.getState() != 1) {
                this.state.reject();
                ExecutorService executorService = ThreadPools.SERIAL;
                JsSession jsSession = this.message;
                // The session is rejected on the serial executor rather than inline, so that work
                // does not run on this thread while the tracker lock is held.
                executorService.execute(() -> jsSession.reject());
                Preconditions.logWarning("Could not receive loaded message in a timely manner. Rejecting.");
            }
        }
    }

    public TimeoutRunnable(Tracker tracker, JsEngineState loadState, JsSession jsSession) {
        this.owner = tracker;
        this.state = loadState;
        this.message = jsSession;
    }
}
