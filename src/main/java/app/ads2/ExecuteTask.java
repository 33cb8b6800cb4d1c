/*
 * Runnable that, when run, hands the owner and the future to a new StoredValueTask on the owner's
 * background executor, so the work leaves the calling thread.
 */
package app.ads2;

public final class ExecuteTask implements Runnable
{
    public final AdsInitializer2 owner;
    public final SettableFutureImpl callback;

    public ExecuteTask(AdsInitializer2 owner, SettableFutureImpl callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        AdsInitializer2 owner = this.owner;
        SettableFutureImpl callback = this.callback;
        owner.backgroundExecutor.execute(new StoredValueTask(owner, callback));
    }
}
