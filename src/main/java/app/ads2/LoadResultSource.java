/*
 * Abstract source of a pipeline over TaskGroup values, produced by getLoadResult.
 */
package app.ads2;

public abstract class LoadResultSource {
    public abstract AdRequestPipeline<TaskGroup> getLoadResult();
}
