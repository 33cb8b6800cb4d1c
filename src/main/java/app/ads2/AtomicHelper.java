package app.ads2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends ExecutionListener {
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> waitersUpdater;
    public final AtomicReferenceFieldUpdater<BaseFuture, WaiterNode> nextUpdater;
    public final AtomicReferenceFieldUpdater<BaseFuture, ListenerNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<BaseFuture, Object> valueUpdater;

    public AtomicHelper(
            AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> waitersUpdater,
            AtomicReferenceFieldUpdater<BaseFuture, WaiterNode> nextUpdater,
            AtomicReferenceFieldUpdater<BaseFuture, ListenerNode> listenersUpdater,
            AtomicReferenceFieldUpdater<BaseFuture, Object> valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.waitersUpdater = waitersUpdater;
        this.nextUpdater = nextUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putThread(WaiterNode ts, Thread newValue) {
        threadUpdater.lazySet(ts, newValue);
    }

    @Override
    public final void putNext(WaiterNode ts, WaiterNode newValue) {
        waitersUpdater.lazySet(ts, newValue);
    }

    @Override
    public final boolean casWaiters(BaseFuture<?> future, WaiterNode expect, WaiterNode update) {
        return nextUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casListeners(BaseFuture<?> future, ListenerNode expect, ListenerNode update) {
        return listenersUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casValue(BaseFuture<?> future, Object expect, Object update) {
        return valueUpdater.compareAndSet(future, expect, update);
    }
}
