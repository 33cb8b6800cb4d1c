package app.tasks;

import android.os.Handler;
import android.os.Looper;

import app.ipc.LooperHandler;

import java.util.concurrent.Executor;

public final class TaskExecutors
{
    /**
     * An {@link Executor} that runs each {@link Runnable} on the main thread by posting it
     * to a {@link Handler} bound to the main {@link Looper}.
     */
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    /**
     * An {@link Executor} that runs each {@link Runnable} directly on the calling thread.
     */
    public static final Executor directExecutor = new DirectExecutor();

    public static final class MainThreadExecutor implements Executor
    {
        /**
         * Created once, bound to the main looper.
         */
        public final Handler handler = new LooperHandler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command)
        {
            // post returns at once. The command runs later on the main thread, never inline, even
            // when called from the main thread.
            handler.post(command);
        }
    }
}
