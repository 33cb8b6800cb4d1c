/*
 * Implements ExecutionListener's low-level writes with five AtomicReferenceFieldUpdater instances
 * passed in by the caller. Two act on WaiterNode fields: its thread and its link to another node.
 * Three act on FutureBase fields: a waiter node, a listener node and the value. The plain setters
 * use lazySet, an ordered write that other threads may see a little later. The try methods use
 * compareAndSet and return false when the field no longer holds the expected value, so callers can
 * reread and retry.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends ExecutionListener {
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> waitersUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, WaiterNode> nextUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, ListenerNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Object> valueUpdater;

    public AtomicHelper(
            AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> waitersUpdater,
            AtomicReferenceFieldUpdater<FutureBase, WaiterNode> nextUpdater,
            AtomicReferenceFieldUpdater<FutureBase, ListenerNode> listenersUpdater,
            AtomicReferenceFieldUpdater<FutureBase, Object> valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.waitersUpdater = waitersUpdater;
        this.nextUpdater = nextUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void onThreadError(WaiterNode ts, Thread newValue) {
        threadUpdater.lazySet(ts, newValue);
    }

    @Override
    public final void setNextNode(WaiterNode ts, WaiterNode newValue) {
        waitersUpdater.lazySet(ts, newValue);
    }

    @Override
    public final boolean tryCompareAndSwapState(FutureBase<?> future, WaiterNode expect, WaiterNode update) {
        return nextUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean tryCompareAndSwapNode(FutureBase<?> future, ListenerNode expect, ListenerNode update) {
        return listenersUpdater.compareAndSet(future, expect, update);
    }

    /**
     * Identity comparison: the swap fails if another thread set the value first.
     */
    @Override
    public final boolean tryCompareAndSwapValue(FutureBase<?> future, Object expect, Object update) {
        return valueUpdater.compareAndSet(future, expect, update);
    }
}
