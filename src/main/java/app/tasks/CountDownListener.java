/*
 * Task listener backed by a one-count latch. The first success, failure or cancel releases any
 * waiting thread, and later calls have no further effect.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements TaskListener
{
    public final CountDownLatch latch;

    public CountDownListener(CountDownKey key) {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception e)
    {
        latch.countDown();
    }

}
