/*
 * Exposes one shared ExecutorFactory instance through the static INSTANCE field.
 */
package app.tasks;

public final class DirectDispatcherHolder implements ExecutorFactory {
    public static final ExecutorFactory INSTANCE = new DirectDispatcherHolder();
}
