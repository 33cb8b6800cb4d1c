/*
 * Gives compare-and-swap on a future's waiters, listener head and value fields by locking the
 * future object itself. Every swap through this class therefore runs as one step with respect to
 * the other swaps on the same future. The two waiter-node setters are plain writes that take no
 * lock.
 */
package app.ads2;

public final class AtomicReferenceUpdater extends ExecutionListener
{
    @Override
    public final boolean tryCompareAndSwapState(final FutureBase<?> holder, final WaiterNode waiterNode, final WaiterNode waiterNode2) {
        synchronized (holder) {
            // Compares by reference identity, not equals; on a mismatch, waiters is left as it was
            // and false is returned.
            if (holder.waiters != waiterNode) {
                return false;
            }
            holder.waiters = waiterNode2;
        }
        return true;
    }

    @Override
    public final boolean tryCompareAndSwapNode(final FutureBase<?> holder, final ListenerNode node, final ListenerNode node2) {
        synchronized (holder) {
            if (holder.head == node) {
                holder.head = node2;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean tryCompareAndSwapValue(final FutureBase<?> holder, final Object o, final Object value) {
        synchronized (holder) {
            if (holder.value == o) {
                holder.value = value;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onThreadError(final WaiterNode waiterNode, final Thread thread) {
        // Unsynchronized write, unlike the three swaps above, which each hold the holder's
        // monitor.
        waiterNode.thread = thread;
    }

    @Override
    public final void setNextNode(final WaiterNode waiterNode, final WaiterNode next) {
        waiterNode.next = next;
    }
}
