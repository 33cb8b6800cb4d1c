/*
 * Callable that wraps the DataSource's source in a new SourceWrapper on every call, reading the
 * field at call time.
 */
package app.config;

import java.util.concurrent.Callable;

public final class ApplicationCallable implements Callable {
    public final DataSource owner;

    public ApplicationCallable(DataSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return new SourceWrapper(owner.source);
    }
}
