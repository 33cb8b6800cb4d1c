/*
 * Hands a future's outcome to a ResultCallback7, and is meant to run once the future is done. It
 * waits on get through any interrupts, then sets the interrupt flag again. An ExecutionException
 * is unwrapped to its cause, and a thrown RuntimeException or Error is passed to onFailure as it
 * is. Otherwise the value goes to onSuccess.
 */
package app.ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Run once its future is done: hands the future's value to the callback, or the cause of its
 * failure.
 */
public final class CallbackListener<V> implements Runnable {
    public final Future<V> future;
    public final ResultCallback7<? super V> callback;

    public CallbackListener(Future<V> future, ResultCallback7<? super V> callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        V value;
        try {
            boolean interrupted = false;
            while (true) {
                try {
                    value = this.future.get();
                    break;
                } catch (InterruptedException e) {
                    // An interrupt only restarts the wait; it is remembered so the thread's flag
                    // can be set again afterwards.
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (ExecutionException e) {
            this.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            this.callback.onFailure(e);
            return;
        }
        // This call sits outside the try, so an exception thrown by onSuccess propagates instead
        // of being reported as a failure.
        this.callback.onSuccess(value);
    }
}
