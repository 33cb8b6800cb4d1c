package app.ads2;

import java.util.concurrent.Executor;

/**
 * One listener of a future and the executor it runs on, in the future's stack of listeners.
 */
public final class ListenerNode {
    /** Put in place of the stack once the future is done, so no listener is added after that. */
    public static final ListenerNode TOMBSTONE = new ListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
