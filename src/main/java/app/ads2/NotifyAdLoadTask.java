/*
 * Reports a finished load to the media renderer's delegate, passing the result of the
 * click-listener future and the binder's context wrapped in an ObjectWrapper.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;
import app.parse.FunctionArgs;

/**
 * A {@link Runnable} that notifies the delegate callback that an ad has loaded.
 */
public final class NotifyAdLoadTask implements Runnable {
    public final AdViewBinder task;

    public NotifyAdLoadTask(AdViewBinder task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AdViewBinder task = this.task;
        IDelegateCallback callback = task.mediaRenderer.delegate;
        // With no delegate set, the run returns without doing anything.
        if (callback != null) {
            try {
                // Blocks until the future has a result.
                IAdCallback3 mediaContent = task.clickListenerFuture.get();
                Context context = task.context;
                callback.onResponse(mediaContent, new ObjectWrapper<>(context));
                return;
            } catch (RemoteException exception) {
                String message = "RemoteException when notifyAdLoad is called";
                FunctionArgs.logError(message, exception);
                return;
            }
        }
    }
}
