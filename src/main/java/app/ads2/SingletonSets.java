package app.ads2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SingletonSets
{
    /**
     * Returns a set for {@link TaskWithExecutor} consisting of the specified object and specified
     * executor if the flag is enabled. Otherwise returns {@code emptySet()}.
     */
    public static final <T> Set<TaskWithExecutor<T>>
        singletonSet(T task, Executor executor)
    {
        if (LogFlags.verboseLogging.get().booleanValue()) {
            return Collections.singleton(new TaskWithExecutor<T>(task, executor));
        }
        else {
            return Collections.emptySet();
        }
    }
}
