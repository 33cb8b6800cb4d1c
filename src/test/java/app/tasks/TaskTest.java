/*
 * Drives TaskImpl through TaskCompletionSource, direct calls and queued executors. A result, an
 * exception or a cancel each reaches only the matching listeners plus the complete listener, and
 * only once. Completion is refused a second time. Continuations run on the executor they name, or
 * on the main looper when none is given. AllTasksListener counts outcomes until the last task, and
 * failure outranks cancel. Queued executors let each case check what ran, and when, before
 * draining.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tasks: completion with a result, an exception or a cancel, and the listeners and
 * continuations that run on the executors they name, in order, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTest {

    /** Queues what it is given; run() runs the queue, so the test sees which executor got what. */
    static final class QueueExecutor implements Executor {
        /**
         * Commands are kept in submission order, so draining shows listener order.
         */
        final List<Runnable> queue = new ArrayList<>();

        @Override
        public void execute(Runnable command) {
            queue.add(command);
        }

        void run() {
            // Removing from the front before running lets a command that queues more work have it
            // run in the same drain.
            while (!queue.isEmpty()) {
                queue.remove(0).run();
            }
        }
    }

    /**
     * Registers success, failure, cancel and complete listeners that write to log on one executor.
     * The complete listener goes straight into the listener list as an OnCompleteDispatcher.
     * notifyIfComplete then delivers at once if the task has already finished.
     */
    private static <T> TaskImpl<T> listenAll(TaskImpl<T> task, Executor executor, List<String> log) {
        task.addOnSuccessListener(executor, r -> log.add("success " + r));
        task.addOnFailureListener(executor, e -> log.add("failure " + e.getMessage()));
        task.addOnCanceledListener(executor, () -> log.add("canceled"));
        task.listeners.addListener(new OnCompleteDispatcher<>(executor, t -> log.add("complete")));
        task.notifyIfComplete();
        return task;
    }

    @Test
    public void resultReachesSuccessAndCompleteListenersOnTheirExecutorInOrderOnce() {
        QueueExecutor executor = new QueueExecutor();
        List<String> log = new ArrayList<>();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        listenAll(source.task, executor, log);

        // Completion only hands the two matching listeners (success and complete) to the executor;
        // nothing has run until the executor is drained.
        assertTrue(source.trySetResult("r"));
        assertTrue(log.isEmpty());
        assertEquals(2, executor.queue.size());
        executor.run();
        // Late completions return false and queue nothing, so the second drain adds no log
        // entries.
        assertFalse(source.trySetResult("again"));
        assertFalse(source.trySetException(new IOException("late")));
        executor.run();

        assertEquals(List.of("success r", "complete"), log);
        assertTrue(source.task.isSuccessful());
        assertEquals("r", source.task.getResult());
    }

    @Test
    public void failureReachesOnlyFailureAndCompleteListeners() {
        List<String> log = new ArrayList<>();
        TaskImpl<String> task = new TaskImpl<>();
        // directExecutor runs each listener inline, so the log is filled by the time setException
        // returns.
        listenAll(task, TaskExecutors.directExecutor, log);
        IOException cause = new IOException("broken");

        task.setException(cause);

        assertEquals(List.of("failure broken", "complete"), log);
        assertFalse(task.isSuccessful());
        assertSame(cause, task.getException());
        try {
            task.getResult();
            fail();
        } catch (TaskRuntimeException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void cancelReachesOnlyCancelAndCompleteListeners() {
        List<String> log = new ArrayList<>();
        TaskImpl<String> task = new TaskImpl<>();
        listenAll(task, TaskExecutors.directExecutor, log);

        assertTrue(task.trySetCanceled());
        // A second cancel returns false and notifies no one again.
        assertFalse(task.trySetCanceled());

        assertEquals(List.of("canceled", "complete"), log);
        assertTrue(task.isCanceled());
        try {
            task.getResult();
            fail();
        } catch (CancellationException expected) {
        }
    }

    @Test
    public void listenerAddedAfterCompletionStillRunsOnce() {
        List<String> log = new ArrayList<>();
        TaskImpl<Integer> task = new TaskImpl<>();
        task.setResult(7);
        // A listener added after completion is not run by the add itself; notifyIfComplete
        // delivers the stored result to it.
        task.addOnSuccessListener(TaskExecutors.directExecutor, r -> log.add("late " + r));
        task.notifyIfComplete();
        assertEquals(List.of("late 7"), log);
    }

    @Test
    public void secondCompletionIsRefused() {
        TaskImpl<String> task = new TaskImpl<>();
        // setException after setResult throws instead of returning false, unlike the trySet
        // methods.
        task.setResult("a");
        try {
            task.setException(new IOException());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Task is already complete", e.getMessage());
        }
        try {
            // getResult on a task that has not finished throws instead of blocking.
            new TaskImpl<String>().getResult();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Task is not yet complete", e.getMessage());
        }
    }

    @Test
    public void clearedListenerIsNotCalledEvenWhenAlreadyQueued() {
        QueueExecutor executor = new QueueExecutor();
        List<String> log = new ArrayList<>();
        TaskImpl<String> task = new TaskImpl<>();
        SuccessDispatcher<String> success = new SuccessDispatcher<>(executor, r -> log.add("success"));
        task.listeners.addListener(success);
        task.setResult("r");
        // clear after the dispatcher is already queued still stops its callback, so the dispatcher
        // checks its listener when it runs.
        success.clear();
        executor.run();
        assertTrue(log.isEmpty());
    }

    @Test
    public void continuationRunsOnItsExecutorAndUnwrapsFailures() throws Exception {
        QueueExecutor executor = new QueueExecutor();
        TaskImpl<Integer> source = new TaskImpl<>();
        // The continuation only reaches the executor when the source completes, so plusOne is
        // still pending until the drain.
        Task<Integer> plusOne = source.continueWith(executor, t -> t.getResult() + 1);
        source.setResult(1);
        assertFalse(plusOne.isComplete());
        executor.run();
        assertEquals(Integer.valueOf(2), plusOne.getResult());

        // getResult of a failed task throws TaskRuntimeException; the continuation's task fails
        // with the original cause, not the wrapper.
        TaskImpl<Integer> failed = new TaskImpl<>();
        IOException cause = new IOException("x");
        failed.setException(cause);
        Task<Integer> next = failed.continueWith(TaskExecutors.directExecutor, t -> t.getResult() + 1);
        assertSame(cause, next.getException());

        TaskImpl<Integer> canceled = new TaskImpl<>();
        canceled.trySetCanceled();
        // A canceled source gives a canceled continuation task without the continuation's value
        // being used.
        assertTrue(canceled.continueWith(TaskExecutors.directExecutor, t -> 0).isCanceled());
    }

    @Test
    public void continuationWithoutExecutorRunsOnTheMainThread() {
        TaskImpl<String> source = new TaskImpl<>();
        List<Thread> threads = new ArrayList<>();
        // With no executor named, the continuation is posted to the main looper rather than run on
        // the completing thread.
        Task<String> next = source.continueWith(t -> {
            threads.add(Thread.currentThread());
            return t.getResult();
        });
        source.setResult("m");
        // Nothing runs until the paused main looper is idled, after which the recorded thread is
        // the main thread.
        assertTrue(threads.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), threads);
        assertEquals("m", next.getResult());
    }

    @Test
    public void chainedTaskCarriesTheReturnedTasksOutcome() {
        TaskImpl<String> source = new TaskImpl<>();
        TaskImpl<String> inner = new TaskImpl<>();
        // continueWithTask and onSuccessTask both follow the returned inner task, so chained stays
        // pending after the source succeeds until inner completes.
        Task<String> chained = source.continueWithTask(TaskExecutors.directExecutor, t -> inner);
        Task<String> onSuccess = source.onSuccessTaskWithExecutor(TaskExecutors.directExecutor, r -> inner);
        source.setResult("s");
        assertFalse(chained.isComplete());
        inner.setResult("inner");
        assertEquals("inner", chained.getResult());
        assertEquals("inner", onSuccess.getResult());

        TaskImpl<String> nullSource = new TaskImpl<>();
        // Returning null instead of a task fails the chained task with a NullPointerException.
        Task<String> none = nullSource.continueWithTask(TaskExecutors.directExecutor, t -> null);
        nullSource.setResult("s");
        assertTrue(none.getException() instanceof NullPointerException);

        // A canceled source cancels the task of onSuccessTask.
        TaskImpl<String> canceled = new TaskImpl<>();
        Task<String> after = canceled.onSuccessTaskWithExecutor(TaskExecutors.directExecutor, r -> inner);
        canceled.trySetCanceled();
        assertTrue(after.isCanceled());
    }

    @Test
    public void allTasksListenerCompletesAfterTheLastTask() throws Exception {
        TaskImpl<Void> all = new TaskImpl<>();
        // The listener expects three outcomes and completes all only after the third arrives,
        // whatever its kind.
        AllTasksListener listener = new AllTasksListener(3, all);
        listener.onSuccess("a");
        listener.onCanceled();
        assertFalse(all.isComplete());
        IOException cause = new IOException("last");
        listener.onFailure(cause);
        // A failure wins over a cancel.
        ExecutionException e = (ExecutionException) all.getException();
        // The message counts failures against the total; here one of three failed, and the cause
        // is that failure's exception.
        assertEquals("1 out of 3 underlying tasks failed", e.getMessage());
        assertSame(cause, e.getCause());

        TaskImpl<Void> canceled = new TaskImpl<>();
        AllTasksListener some = new AllTasksListener(2, canceled);
        some.onSuccess(null);
        some.onCanceled();
        // With no failure, any cancel among the outcomes cancels the combined task.
        assertTrue(canceled.isCanceled());

        TaskImpl<Void> succeeded = new TaskImpl<>();
        new AllTasksListener(1, succeeded).onSuccess(null);
        assertTrue(succeeded.isSuccessful());
        // When every task succeeds, the combined task succeeds with a null result.
        assertNull(succeeded.getResult());
    }

    @Test
    public void allTasksCallableGivesTheTasksThemselves() throws Exception {
        List<Task<?>> tasks = new ArrayList<>();
        TaskImpl<String> failed = new TaskImpl<>();
        failed.setException(new IOException());
        tasks.add(failed);
        // The result succeeds even though its one task failed, because it carries the tasks rather
        // than their outcomes.
        Task<?> result = (Task<?>) new AllTasksCallable(tasks).apply(null);
        // Clearing the caller's list afterwards leaves the result's list intact.
        tasks.clear();
        assertEquals(List.of(failed), result.getResult());
    }

    @Test
    public void callableRunnableCompletesItsTask() {
        TaskImpl<String> ok = new TaskImpl<>();
        // The callable's return value becomes the task's result, and an exception it throws
        // becomes the task's exception.
        new CallableTaskRunnable(ok, () -> "done").run();
        assertEquals("done", ok.getResult());
        TaskImpl<String> bad = new TaskImpl<>();
        IOException cause = new IOException();
        new CallableTaskRunnable(bad, () -> { throw cause; }).run();
        assertSame(cause, bad.getException());
    }
}
