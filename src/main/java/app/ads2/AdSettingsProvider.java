/*
 * Supplies a task that pairs a newly obtained EventForwarder2 with the shared default executor.
 */
package app.ads2;

import app.common.Checks;
import java.util.concurrent.Executor;

public final class AdSettingsProvider implements Supplier {

    public final Provider3<EventForwarder2> source;

    @Override
    public final Object get() {
        // Each get() call fetches a forwarder from the source, so two tasks never share a
        // forwarder unless the source returns the same one.
        EventForwarder2 forwarder = this.source.get();
        Executor executor = ThreadPools.DEFAULT;
        Checks.checkNotNull(executor);
        return new TaskWithExecutor<>(forwarder, executor);
    }

    public AdSettingsProvider(final ViewAdContext context,
                              final Provider3<EventForwarder2> source,
                              final Provider3<Executor> last) {
        this.source = source;
    }
}
