/*
 * Continuation that copies the held collection's elements into a new list and returns that list
 * passed through AppLogs.forResult.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import util.AppLogs;

public final class AllTasksCallable implements Continuation
{

    public final Collection mTasks;

    public AllTasksCallable(Collection tasks)
    {
        mTasks = tasks;
    }

    @Override
    public Object apply(Task task) throws Exception
    {
        List<Object> results = new ArrayList<>();
        results.addAll(mTasks);
        return AppLogs.forResult(results);
    }
}
