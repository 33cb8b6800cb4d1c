/*
 * Each call builds a new ExperimentIdsWriter over the names the supplier holds at the moment call
 * runs.
 */
package app.ads2;

import java.util.concurrent.Callable;

public final class TaskFunction implements Callable<ExperimentIdsWriter> {
    public final TaskSupplier supplier;

    public TaskFunction(TaskSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final ExperimentIdsWriter call() {
        return new ExperimentIdsWriter(this.supplier.names);
    }
}
