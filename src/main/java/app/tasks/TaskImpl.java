/*
 * Implements a Task whose state (complete flag, result, exception and a volatile canceled flag) is
 * written once under lock. Each listener or continuation method wraps the caller's callback in a
 * Completable, adds it to the ListenerQueue, then calls notifyIfComplete so the queue is processed
 * again if the task has already finished. Each completing call sets complete inside the lock and
 * calls processQueue after releasing it. Continuation methods return a fresh TaskImpl that the
 * wrapper completes later. setResult and setException fail on a complete task; trySetCanceled
 * returns false instead.
 */
package app.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import util.Preconditions;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public final ListenerQueue<TResult> listeners = new ListenerQueue<>();
    /**
     * Volatile so that isCanceled and the dispatch classes can read it without the lock; it is
     * written only by trySetCanceled, inside the lock.
     */
    public volatile boolean canceled;
    @GuardedBy("mLock")
    public boolean complete;
    @GuardedBy("mLock")
    public TResult result;
    @GuardedBy("mLock")
    public Exception exception;

    /**
     * Holds weak references, so it does not keep listeners alive. When onStop runs, each listener
     * still reachable is cleared and the list is emptied. ContinuationListener and
     * ContinuationRelay throw from clear().
     */
    public static class TaskOnStopCallback extends LifecycleCallback {
        public final List<WeakReference<Completable<?>>> listeners = new ArrayList<>();

        public TaskOnStopCallback(LifecycleFragment fragment) {
            super(fragment);
            // Registers under the fixed tag "TaskOnStopCallback" so the fragment calls onStop.
            mLifecycleFragment.addCallback("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (this.listeners) {
                for (WeakReference listener : this.listeners) {
                    Completable listener2 = (Completable) listener.get();
                    if (listener2 != null) {
                        listener2.clear();
                    }
                }
                this.listeners.clear();
            }
        }
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            // A task completed by setResult(null) still counts as successful; only cancellation or
            // a stored exception makes it unsuccessful.
            z = this.complete && !this.canceled && this.exception == null;
        }
        return z;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl<TContinuationResult> result = new TaskImpl<>();
        TaskExecutorProvider.identity(executor);
        this.listeners.addListener(new ContinuationRelay<>(executor, continuation, result));
        // Must follow addListener: called in the reverse order, a task that was already complete
        // would process its queue before the new listener is in it.
        notifyIfComplete();
        return result;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> continuation) {
        // Defaults to the main-thread executor, as does the single-argument continueWith.
        return onSuccessTaskWithExecutor(TaskExecutors.mainThreadExecutor, continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTaskWithExecutor(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> result = new TaskImpl<>();
        TaskExecutorProvider.identity(executor);
        // ChainedContinuation completes the returned task once the continuation has run.
        this.listeners.addListener(new ChainedContinuation<>(executor, continuation, result));
        notifyIfComplete();
        return result;
    }

    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            // Fails on a task already completed by any path, including cancellation.
            Preconditions.checkState(!this.complete, "Task is already complete");
            this.complete = true;
            this.exception = exception;
        }
        // Listeners are dispatched after the lock is released.
        this.listeners.processQueue(this);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, CancelListener listener) {
        TaskExecutorProvider.identity(executor);
        this.listeners.addListener(new CancelDispatcher<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            Preconditions.checkState(!this.complete, "Task is already complete");
            this.complete = true;
            this.result = result;
        }
        this.listeners.processQueue(this);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        TaskExecutorProvider.identity(executor);
        this.listeners.addListener(new SuccessDispatcher<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            // Fails if the task is still running. Example: after setException(e), this throws a
            // TaskRuntimeException wrapping e; a continuation that lets it propagate passes e
            // itself to its own task, because ContinuationRunnable unwraps it.
            Preconditions.checkState(this.complete, "Task is not yet complete");
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        TaskExecutorProvider.identity(executor);
        // ConditionalCompleteDispatcher ignores successful and canceled outcomes, so this listener
        // hears only failures.
        this.listeners.addListener(new ConditionalCompleteDispatcher<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(TaskExecutors.mainThreadExecutor, continuation);
    }

    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            // A task that already holds a result or exception cannot be canceled; the call returns
            // false.
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.canceled = true;
        }
        this.listeners.processQueue(this);
        return true;
    }

    @Override
    public final boolean isCanceled() {
        // Reads the volatile flag without taking the lock.
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.complete;
        }
        return z;
    }

    public final void notifyIfComplete() {
        synchronized (this.lock) {
            // An incomplete task returns here; its listeners are processed later by the completing
            // call.
            if (!this.complete) {
                return;
            }
        }
        this.listeners.processQueue(this);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> continuationTask = new TaskImpl<>();
        TaskExecutorProvider.identity(executor);
        // The continuation task is returned at once and is completed later from the executor.
        this.listeners.addListener(new ContinuationListener<>(executor, continuation, continuationTask));
        notifyIfComplete();
        return continuationTask;
    }
}
