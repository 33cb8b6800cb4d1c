/*
 * Abstract atomic operations for FutureBase: compare-and-swap of its waiter node, listener node
 * and value fields, setting a waiter's next link, and a hook that takes a node and a thread.
 */
package app.ads2;

public abstract class ExecutionListener {
   public abstract void onThreadError(WaiterNode node, Thread thread);

   public abstract boolean tryCompareAndSwapState(FutureBase<?> future, WaiterNode expected, WaiterNode update);

   public abstract void setNextNode(WaiterNode node, WaiterNode next);

   public abstract boolean tryCompareAndSwapNode(FutureBase<?> future, ListenerNode expected, ListenerNode update);

   public abstract boolean tryCompareAndSwapValue(FutureBase<?> future, Object expected, Object update);
}
