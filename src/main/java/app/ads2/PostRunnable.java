/*
 * When run, posts a ServiceTask wrapping the target and task onto the SERIAL pool instead of
 * running the task on the current thread.
 */
package app.ads2;

public final class PostRunnable implements Runnable {
    public final MobileAdsService target;
    public final Runnable task;

    public PostRunnable(MobileAdsService target, Runnable task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public final void run() {
        ThreadPools.SERIAL.execute(new ServiceTask(target, task));
    }
}
