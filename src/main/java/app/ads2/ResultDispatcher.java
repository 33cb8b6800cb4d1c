/*
 * Running submits a new BackgroundTask, built on the session's queue, to that same queue's
 * executor.
 */
package app.ads2;

public final class ResultDispatcher implements Runnable {
    public final TaskSession session;

    public ResultDispatcher(TaskSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        TaskQueue queue = this.session.queue;
        queue.executor.execute(new BackgroundTask(queue));
    }
}
