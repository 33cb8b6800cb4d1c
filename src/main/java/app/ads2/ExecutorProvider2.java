/*
 * Builds an executor from the default factory and returns it as a ListenableExecutorService. An
 * executor that already is one is used as it is; any other is wrapped, and scheduled pools get the
 * scheduled wrapper so their scheduling methods stay reachable. The result is registered with
 * AdsApi.Preconditions before it is returned.
 */
package app.ads2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider2 implements Supplier {
    @Override
    public final Object get() {
        ExecutorService service = ExecutorFactories.defaultFactory.newExecutorService(1, Executors.defaultThreadFactory(), 2);
        // Wrap the pool so that it hands out listenable futures
        ListenableExecutorService proxy;
        if (service instanceof ListenableExecutorService) {
            proxy = (ListenableExecutorService) service;
        } else {
            proxy = service instanceof ScheduledExecutorService
                    ? new ScheduledExecutorWrapper((ScheduledExecutorService) service)
                    : new ExecutorWrapper(service);
        }
        AdsApi.Preconditions.register(proxy);
        return proxy;
    }
}
