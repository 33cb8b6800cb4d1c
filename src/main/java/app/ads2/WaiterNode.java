/*
 * Waiter list node holding a thread and a link to the next node.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class WaiterNode {

    public static final WaiterNode SENTINEL;
    @NullableDecl
    public volatile WaiterNode next;
    @NullableDecl
    public volatile Thread thread;

    public WaiterNode() {
        // Hands this node and the calling thread to the shared atomic helper.
        FutureBase.ATOMIC_HELPER.onThreadError(this, Thread.currentThread());
    }

    /**
     * Creates a node without registering the current thread.
     */
    public WaiterNode(boolean unused) {
    }

    static {
        // The sentinel uses the no-thread constructor, so no thread is stored in it.
        SENTINEL = new WaiterNode(false);
    }
}
