/*
 * Callable that queries the owning service's value store with the package name, event name and
 * parameters it captured. It calls prepare on the batch config first, passes the store to
 * BatchConfig.checkComponent, then returns the query result as its value.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ServiceQueryTask implements Callable {

    public final MeasurementService owner;
    public final String packageName;
    public final String eventName;
    public final String params;

    public ServiceQueryTask(MeasurementService service, String packageName, String eventName,
                            String params) {
        this.owner = service;
        this.packageName = packageName;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final Object call() throws Exception {
        this.owner.batchConfig.prepare();
        ValueStore appVersion = this.owner.batchConfig.valueStore;
        BatchConfig.checkComponent(appVersion);
        return appVersion.query(this.packageName, this.eventName, this.params);
    }
}
