package app.measurement;

import java.util.concurrent.Callable;

/**
 * Callable that prepares the owner's store component, validates its store
 * and then fetches a value from it.
 */
public final class ValueFetchTask implements Callable {

    public final MeasurementService owner;
    public final String appId;
    public final String origin;
    public final String name;

    public ValueFetchTask(MeasurementService service, String appId,
                   String origin, String name) {
        this.owner = service;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final Object call() throws Exception {
        // Runs beforeInitialize on every call so the component's prefs field is set before it is
        // validated and read.
        owner.batchConfig.prepare();
        ValueStore store = owner.batchConfig.valueStore;
        BatchConfig.checkComponent(store);
        return store.query(appId, origin, name);
    }
}
