/*
 * Callable that prepares the owner's BatchConfig, checks its value store component and returns the
 * value stored under the given key.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final MeasurementService owner;
    public final String key;

    public ValueCallable(MeasurementService measurementService, String str) {
        this.owner = measurementService;
        this.key = str;
    }

    @Override
    public final Object call() throws Exception {
        this.owner.batchConfig.prepare();
        ValueStore valueStore = this.owner.batchConfig.valueStore;
        // Checks the store through checkComponent before the lookup, so an unchecked store is
        // never queried.
        BatchConfig.checkComponent(valueStore);
        String str = this.key;
        return valueStore.get(str);
    }
}
