/*
 * Callable that prepares the owner's BatchConfig, checks its ValueStore component, and returns the
 * store's query result for the stored package name, app id and service.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final String appId;
    public final String packageName;

    public final String service;

    public final MeasurementService owner;

    public ServiceCallable(MeasurementService measurementService, String str, String str2, String str3) {
        // Constructor arguments map in order to packageName, appId and service, and query receives
        // them in that same order.
        owner = measurementService;
        packageName = str;
        appId = str2;
        service = str3;
    }

    @Override
    public final Object call() throws Exception {
        BatchConfig initializer = owner.batchConfig;
        initializer.prepare();
        ValueStore valueStore = initializer.valueStore;
        BatchConfig.checkComponent(valueStore);

        return valueStore.query(packageName, appId, service);
    }
}
