package app.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

/**
 * Collects outcomes of mTotalTasks tasks and completes mResultTask once, after the last one
 * reports.
 */
public final class AllTasksListener implements TaskListener
{
    public final TaskImpl<Void> mResultTask;
    public final int mTotalTasks;
    public final Object mLock = new Object();

    /**
     * Counts of tasks that succeeded, failed or were canceled.
     */
    @GuardedBy("mLock")
    public int mSuccessCount, mFailureCount, mCanceledCount;

    /**
     * Whatever the last failure from an underlying task.
     */
    @GuardedBy("mLock")
    public Exception mException;

    /**
     * True iff any underlying task was canceled.
     */
    @GuardedBy("mLock")
    public boolean mIsCanceled;

    /**
     * Create a listener that completes {@code resultTask} once {@code totalTasks} underlying
     * tasks have finished:
     * <ol>
     *     <li>If any task failed, the result is an {@link ExecutionException} carrying the
     *     number of failed tasks and the last failure.</li>
     *     <li>Otherwise, if any task was canceled, the result is canceled.</li>
     *     <li>Otherwise the result is a {@code null} success.</li>
     * </ol>
     */
    public AllTasksListener(int totalTasks, TaskImpl<Void> resultTask)
    {
        mTotalTasks = totalTasks;
        mResultTask = resultTask;
    }

    /**
     * Callers must hold mLock.
     */
    @GuardedBy("mLock")
    public void checkCompletion() {
        // Fires only when the counts sum exactly to mTotalTasks. With 3 tasks giving 1 failure and
        // 2 successes, the message is "1 out of 3 underlying tasks failed". With a total of 0 it
        // never fires, since no callback arrives.
        if (mSuccessCount + mFailureCount + mCanceledCount == mTotalTasks)
        {
            // A failure takes precedence over any cancellation.
            if (mException != null)
            {
                mResultTask.setException(new ExecutionException(
                        mFailureCount + " out of " + mTotalTasks + " underlying tasks failed", mException));
            } else if (mIsCanceled) {
                mResultTask.trySetCanceled();
            }
            else
            {
                mResultTask.setResult(null);
            }
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        synchronized (mLock)
        {
            mSuccessCount += 1;
            checkCompletion();
        }
    }

    @Override
    public void onFailure(Exception e)
    {
        synchronized (mLock)
        {
            mFailureCount += 1;
            // Only the most recent failure is kept as the cause.
            mException = e;
            checkCompletion();
        }
    }

    @Override
    public void onCanceled()
    {
        synchronized (mLock)
        {
            mCanceledCount += 1;
            mIsCanceled = true;
            checkCompletion();
        }
    }
}
