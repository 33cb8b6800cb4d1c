/*
 * Method-less type; TaskExecutorProvider keeps an instance in a static field.
 */
package app.tasks;

public interface ExecutorFactory
{
}
