/*
 * Callable that prepares the owner's batch config, passes its value store to checkComponent, and
 * then returns that store's query result for the stored name, origin and parameter. Exceptions
 * from any step propagate to whoever runs the callable.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public final MeasurementService owner;
    public final String name;
    public final String origin;
    public final String param;

    @Override
    public final Object call() throws Exception {
        this.owner.batchConfig.prepare();
        ValueStore store = this.owner.batchConfig.valueStore;
        BatchConfig.checkComponent(store);
        return store.query(this.name, this.origin, this.param);
    }

    public QueryTask(MeasurementService measurementService, String name, String origin, String param) {
        this.owner = measurementService;
        this.name = name;
        this.origin = origin;
        this.param = param;
    }
}
