/*
 * Gives a future whose result is settled by a single compare-and-swap of its value. set,
 * setException, setFuture and cancel each try to move value out of its pending state; whichever
 * succeeds calls complete. complete swaps the waiter stack for SENTINEL and unparks those threads,
 * runs afterDone, then swaps the listener stack for TOMBSTONE and runs the listeners oldest first.
 * get parks the calling thread on the waiter stack, and addListener pushes onto the listener stack
 * or runs the listener at once when it finds the future done. Subclasses hook in through
 * interruptTask, afterDone and pendingToString.
 */
package app.ads2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * Base of the client's futures. The state is one field, value: null while pending, a
 * {@link SetFuture} while it waits on another future, and once done the result (NULL for a null
 * result), a {@link Failure} or a {@link Cancellation}. Threads blocked in get wait in a stack of
 * WaiterNodes; listeners wait in a stack of ListenerNodes. All three fields change only through
 * ATOMIC_HELPER's compare-and-swap.
 */
public abstract class FutureBase<V> implements ExecutingFuture<V> {
    /**
     * Picked once in the static block and used for every swap of value, head, waiters and a node's
     * next.
     */
    public static final ExecutionListener ATOMIC_HELPER;
    /**
     * Stored in place of a null result, so a future set to null is told apart from a pending one
     * (null).
     */
    public static final Object NULL = new Object();

    static {
        ExecutionListener helper;
        try {
            // The names passed here must match the volatile fields exactly; renaming one makes
            // newUpdater throw, and the class then uses the fallback helper.
            helper = new AtomicHelper(
                    AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, WaiterNode.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, ListenerNode.class, "head"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value"));
        } catch (RuntimeException | Error e) {
            // Field updaters can be refused (e.g. by a security manager); locking does the same job.
            helper = new AtomicReferenceUpdater();
        }
        ATOMIC_HELPER = helper;
    }

    /**
     * Moves one way: null, then optionally a SetFuture, then a done value that never changes
     * again.
     */
    public volatile Object value;
    public volatile ListenerNode head;
    public volatile WaiterNode waiters;

    /** The future failed with exception. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            // A Failure always carries a cause, so getDoneValue can always wrap it.
            if (exception == null) {
                throw new NullPointerException();
            }
            this.exception = exception;
        }
    }

    /** The future was cancelled; wasInterrupted tells whether its task was to be interrupted. */
    public static final class Cancellation {
        public final boolean wasInterrupted;
        /**
         * Becomes the cause of the CancellationException that get throws.
         */
        public final Throwable cause;

        public Cancellation(boolean wasInterrupted, Throwable cause) {
            this.wasInterrupted = wasInterrupted;
            this.cause = cause;
        }
    }

    /** Stands in value while the result is to come from future; runs when future is done. */
    public static final class SetFuture<V> implements Runnable {
        public final FutureBase<V> owner;
        public final ExecutingFuture<? extends V> future;

        public SetFuture(FutureBase<V> owner, ExecutingFuture<? extends V> future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public final void run() {
            // The check is cheap; the swap below still guards the race if value changes right
            // after it.
            if (this.owner.value != this) {
                // Cancelled meanwhile, or already given another result.
                return;
            }
            Object result = resultOf(this.future);
            // Swaps only while this SetFuture is still the value, so a cancel that won first is
            // not overwritten.
            if (ATOMIC_HELPER.tryCompareAndSwapValue(this.owner, this, result)) {
                complete(this.owner);
            }
        }
    }

    /** The value that a future which is done stands for, as it is stored in value. */
    public static Object resultOf(ExecutingFuture<?> future) {
        // A FutureBase's stored value is copied directly, with no call to get.
        if (future instanceof FutureBase) {
            Object local = ((FutureBase<?>) future).value;
            if (local instanceof Cancellation) {
                Cancellation c = (Cancellation) local;
                // An interrupt of the inner future is not carried over to this one.
                return c.wasInterrupted ? new Cancellation(false, c.cause) : local;
            }
            // A pending or still-forwarding inner value falls through to the generic path below.
            if (local != null && !(local instanceof SetFuture)) {
                return local;
            }
        }
        if (future.isCancelled()) {
            return new Cancellation(false, null);
        }
        try {
            // Callers pass a future that is already done, either from SetFuture.run as its
            // listener or after an isDone check.
            Object v = app.parse.AppLogs.getUninterruptibly(future);
            return v == null ? NULL : v;
        } catch (ExecutionException e) {
            // Only the inner cause is kept, so get wraps it once in a new ExecutionException
            // rather than nesting two.
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (RuntimeException | Error e) {
            return new Failure(e);
        }
    }

    private static boolean isDoneValue(Object local) {
        return local != null && !(local instanceof SetFuture);
    }

    /**
     * Turns a done value back into what get reports: a thrown exception for Cancellation or
     * Failure, null for NULL, else the result itself.
     */
    private V getDoneValue(Object local) throws ExecutionException {
        if (local instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) local).cause);
            throw e;
        }
        if (local instanceof Failure) {
            throw new ExecutionException(((Failure) local).exception);
        }
        if (local == NULL) {
            return null;
        }
        return (V) local;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Thread.interrupted also clears the flag, so the InterruptedException takes its place.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object local = this.value;
        if (isDoneValue(local)) {
            return getDoneValue(local);
        }
        // SENTINEL means complete has already released the waiters, so value is set and queueing
        // is pointless.
        WaiterNode oldHead = this.waiters;
        if (oldHead != WaiterNode.SENTINEL) {
            WaiterNode node = new WaiterNode();
            do {
                // Push: link the node to the current head, then swap it in; a lost race rereads
                // the head and retries.
                ATOMIC_HELPER.setNextNode(node, oldHead);
                if (ATOMIC_HELPER.tryCompareAndSwapState(this, oldHead, node)) {
                    while (true) {
                        // Park can return spuriously or on interrupt, hence the loop that rechecks
                        // the interrupt and value each time.
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            removeWaiter(node);
                            throw new InterruptedException();
                        }
                        local = this.value;
                        if (isDoneValue(local)) {
                            return getDoneValue(local);
                        }
                    }
                }
                oldHead = this.waiters;
            } while (oldHead != WaiterNode.SENTINEL);
        }
        // The waiters were released while this thread queued, so the value is set.
        return getDoneValue(this.value);
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException, ExecutionException {
        // The timeout is turned into nanoseconds once; for example, 2 seconds becomes
        // 2,000,000,000.
        long remaining = unit.toNanos(timeout);
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object local = this.value;
        if (isDoneValue(local)) {
            return getDoneValue(local);
        }
        // A zero or negative timeout skips all waiting and only checks value once at the end;
        // get(0, SECONDS) on a pending future throws TimeoutException at once.
        long deadline = remaining > 0 ? System.nanoTime() + remaining : 0;
        if (remaining > 0) {
            WaiterNode oldHead = this.waiters;
            if (oldHead != WaiterNode.SENTINEL) {
                WaiterNode node = new WaiterNode();
                do {
                    ATOMIC_HELPER.setNextNode(node, oldHead);
                    if (ATOMIC_HELPER.tryCompareAndSwapState(this, oldHead, node)) {
                        while (true) {
                            // Each park lasts at most the time left, which is recomputed from the
                            // fixed deadline after every wake.
                            LockSupport.parkNanos(this, remaining);
                            if (Thread.interrupted()) {
                                removeWaiter(node);
                                throw new InterruptedException();
                            }
                            local = this.value;
                            if (isDoneValue(local)) {
                                return getDoneValue(local);
                            }
                            remaining = deadline - System.nanoTime();
                            if (remaining <= 0) {
                                // On timeout the node is unlinked so complete and other walkers
                                // don't keep a dead entry.
                                removeWaiter(node);
                                break;
                            }
                        }
                        break;
                    }
                    oldHead = this.waiters;
                } while (oldHead != WaiterNode.SENTINEL);
                // Reached either after the node was queued and timed out (oldHead is then the
                // earlier head, not SENTINEL) or because complete released the stack during the
                // retries.
                if (oldHead == WaiterNode.SENTINEL) {
                    return getDoneValue(this.value);
                }
            } else {
                return getDoneValue(this.value);
            }
        }
        // A last look, since the result may have landed just as the deadline passed.
        local = this.value;
        if (isDoneValue(local)) {
            return getDoneValue(local);
        }
        // Reads, for example, "Waited 5 seconds for ..." followed by this future's toString.
        throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
    }

    /** Takes a thread that stops waiting (interrupted or timed out) out of the waiters. */
    private void removeWaiter(WaiterNode node) {
        // Clearing thread marks the node dead; the walk below then unlinks every node with a null
        // thread, including other dead ones it meets.
        node.thread = null;
        restart:
        while (true) {
            WaiterNode pred = null;
            WaiterNode curr = this.waiters;
            // complete has taken the whole stack, so there is nothing left to unlink.
            if (curr == WaiterNode.SENTINEL) {
                return;
            }
            while (curr != null) {
                WaiterNode succ = curr.next;
                if (curr.thread != null) {
                    pred = curr;
                } else if (pred != null) {
                    // The dead node is skipped by relinking its live predecessor past it.
                    pred.next = succ;
                    if (pred.thread == null) {
                        // pred was unlinked by another thread meanwhile; walk again.
                        continue restart;
                    }
                } else if (!ATOMIC_HELPER.tryCompareAndSwapState(this, curr, succ)) {
                    continue restart;
                }
                curr = succ;
            }
            return;
        }
    }

    @Override
    public boolean isDone() {
        return isDoneValue(this.value);
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof Cancellation;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object local = this.value;
        // A future that is already done cannot be cancelled; one still forwarding to a SetFuture
        // can be.
        if (local != null && !(local instanceof SetFuture)) {
            return false;
        }
        // The CancellationException records where cancel was called and becomes the cause of what
        // get throws.
        Cancellation cancellation = new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
        while (true) {
            if (ATOMIC_HELPER.tryCompareAndSwapValue(this, local, cancellation)) {
                if (mayInterruptIfRunning) {
                    // interruptTask runs before complete, so it runs before afterDone and any
                    // listener.
                    interruptTask();
                }
                complete(this);
                if (local instanceof SetFuture) {
                    // The future this one was waiting on is not needed any more.
                    ((SetFuture<?>) local).future.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            // A lost swap is retried only if value is now a SetFuture; any other value means the
            // future is already done.
            local = this.value;
            if (!(local instanceof SetFuture)) {
                return false;
            }
        }
    }

    /** Called once when the future is cancelled with mayInterruptIfRunning; stops the task. */
    public void interruptTask() {
    }

    public final boolean wasInterrupted() {
        Object local = this.value;
        return (local instanceof Cancellation) && ((Cancellation) local).wasInterrupted;
    }

    public void addListener(Runnable listener, Executor executor) {
        // Nulls are rejected up front rather than surfacing later inside complete.
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        if (!isDone()) {
            ListenerNode oldHead = this.head;
            // TOMBSTONE means complete has already taken the listeners, so this one must run now
            // instead of being queued.
            if (oldHead != ListenerNode.TOMBSTONE) {
                ListenerNode node = new ListenerNode(listener, executor);
                do {
                    node.next = oldHead;
                    if (ATOMIC_HELPER.tryCompareAndSwapNode(this, oldHead, node)) {
                        return;
                    }
                    oldHead = this.head;
                } while (oldHead != ListenerNode.TOMBSTONE);
            }
        }
        // Done already: the listener runs now.
        executeListener(listener, executor);
    }

    @Override
    public final void execute(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    public boolean set(V result) {
        // Only a pending future (null) accepts a result; one forwarding through setFuture or
        // already done refuses it and returns false.
        Object v = result == null ? NULL : result;
        if (ATOMIC_HELPER.tryCompareAndSwapValue(this, null, v)) {
            complete(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        // A null throwable makes the Failure constructor throw NullPointerException before any
        // state changes.
        Object v = new Failure(throwable);
        if (ATOMIC_HELPER.tryCompareAndSwapValue(this, null, v)) {
            complete(this);
            return true;
        }
        return false;
    }

    /** Takes its result from future once that is done; cancelling this one cancels future. */
    public boolean setFuture(ExecutingFuture<? extends V> future) {
        if (future == null) {
            throw new NullPointerException();
        }
        Object local = this.value;
        if (local == null) {
            // An already-done future's result is copied at once, without registering a listener.
            if (future.isDone()) {
                Object result = resultOf(future);
                if (ATOMIC_HELPER.tryCompareAndSwapValue(this, null, result)) {
                    complete(this);
                    return true;
                }
                return false;
            }
            SetFuture<V> setFuture = new SetFuture<>(this, future);
            if (ATOMIC_HELPER.tryCompareAndSwapValue(this, null, setFuture)) {
                try {
                    // Runnable::run makes SetFuture run on whichever thread completes future, with
                    // no hop to another executor.
                    future.execute(setFuture, Runnable::run);
                } catch (RuntimeException | Error e) {
                    Failure failure = new Failure(e);
                    ATOMIC_HELPER.tryCompareAndSwapValue(this, setFuture, failure);
                }
                return true;
            }
            local = this.value;
        }
        // If this future was already cancelled, the given future is cancelled too, with the same
        // interrupt choice.
        if (local instanceof Cancellation) {
            future.cancel(((Cancellation) local).wasInterrupted);
        }
        return false;
    }

    /** Runs once when the future is done, before its listeners. */
    public void afterDone() {
    }

    /** Wakes every waiting thread and runs every listener of future, which is now done. */
    public static void complete(FutureBase<?> future) {
        WaiterNode heads;
        do {
            heads = future.waiters;
        } while (!ATOMIC_HELPER.tryCompareAndSwapState(future, heads, WaiterNode.SENTINEL));
        for (WaiterNode node = heads; node != null; node = node.next) {
            Thread thread = node.thread;
            if (thread != null) {
                // Clearing thread first lets removeWaiter treat the node as gone and keeps it from
                // being unparked twice.
                node.thread = null;
                LockSupport.unpark(thread);
            }
        }
        // afterDone runs after waiters wake but before any listener.
        future.afterDone();
        ListenerNode listeners;
        do {
            listeners = future.head;
        } while (!ATOMIC_HELPER.tryCompareAndSwapNode(future, listeners, ListenerNode.TOMBSTONE));
        // The stack holds the newest listener first; they run in the order they were added.
        ListenerNode reversed = null;
        // In-place reversal: listeners added as A, B, C sit on the stack as C, B, A and run as A,
        // B, C.
        while (listeners != null) {
            ListenerNode next = listeners.next;
            listeners.next = reversed;
            reversed = listeners;
            listeners = next;
        }
        for (ListenerNode node = reversed; node != null; node = node.next) {
            executeListener(node.task, node.executor);
        }
    }

    private static void executeListener(Runnable task, Executor executor) {
        try {
            // Only RuntimeException is caught; an Error from the executor escapes and skips the
            // remaining listeners.
            executor.execute(task);
        } catch (RuntimeException e) {
            // An executor that refuses the listener must not stop the others.
            ExceptionLogger.log(e);
        }
    }

    @Override
    public String toString() {
        // Yields, for example, "...[status=SUCCESS, result=[42]]" or "...[status=PENDING]".
        StringBuilder builder = new StringBuilder(super.toString()).append("[status=");
        Object local = this.value;
        if (local instanceof Cancellation) {
            builder.append("CANCELLED");
        } else if (local instanceof Failure) {
            builder.append("FAILURE, cause=[").append(((Failure) local).exception).append("]");
        } else if (local instanceof SetFuture) {
            builder.append("PENDING, setFuture=[").append(((SetFuture<?>) local).future).append("]");
        } else if (local != null) {
            // A stored NULL is shown as null rather than as the marker object.
            builder.append("SUCCESS, result=[").append(local == NULL ? null : local).append("]");
        } else {
            builder.append("PENDING");
            // Extra detail appears only while pending with no SetFuture and only if a subclass
            // supplies it.
            String info = pendingToString();
            if (info != null) {
                builder.append(", info=[").append(info).append("]");
            }
        }
        return builder.append("]").toString();
    }

    /** What toString shows of a pending future's work; null when there is nothing to add. */
    public String pendingToString() {
        // The default adds nothing to toString.
        return null;
    }
}
