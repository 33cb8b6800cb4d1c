/*
 * Each get asks the listener provider for its set again and wraps it in a new LifecycleBinder, so
 * no binder is kept between calls.
 */
package app.ads2;

import java.util.Set;

/** Builds the LifecycleBinder from its merged listener set. */
public final class LifecycleBinderFactory implements Supplier<LifecycleBinder> {
    public final Provider3<Set<TaskWithExecutor<LifecycleListener>>> listeners;

    public LifecycleBinderFactory(Provider3<Set<TaskWithExecutor<LifecycleListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final LifecycleBinder get() {
        return new LifecycleBinder(this.listeners.get());
    }
}
