/*
 * Builds a ComposedResult from the display config, the clock and the shared default thread pool.
 * Both providers are queried again on every get call, so each result reflects their current
 * values.
 */
package app.ads2;

import app.parse.Clock;
import common.Preconditions;
import java.util.concurrent.Executor;

public final class ServiceFactory15 implements Supplier {
    public final Provider3<DisplayConfig> displayConfigProvider;
    public final Provider3<Clock> appConfigProvider;

    @Override
    public final Object get() {
        DisplayConfig display = this.displayConfigProvider.get();
        Clock app = this.appConfigProvider.get();
        Preconditions.checkNotNull(ThreadPools.DEFAULT);
        return new ComposedResult(display, app, ThreadPools.DEFAULT);
    }

    public ServiceFactory15(Provider3<DisplayConfig> displayConfigProvider, Provider3<Clock> appConfigProvider, Provider3<Executor> executorProvider) {
        this.displayConfigProvider = displayConfigProvider;
        this.appConfigProvider = appConfigProvider;
    }
}
