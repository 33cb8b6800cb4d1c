/*
 * Holds a static ExecutorFactory set at class load; identity returns the given executor unchanged.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutorProvider
{
    public static ExecutorFactory executorFactory;

    static {
        executorFactory = DirectDispatcherHolder.INSTANCE;
    }

    public static Executor identity(Executor executor)
    {
        return executor;
    }
}
