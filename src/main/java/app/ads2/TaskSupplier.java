/*
 * Producer whose every get() submits a new TaskFunction, bound to this supplier, to the listenable
 * executor and returns the resulting future.
 */
package app.ads2;

import java.util.List;

public final class TaskSupplier implements Producer2<ExperimentIdsWriter> {

    public final ListenableExecutorService taskRunner;
    public final List<String> names;

    @Override
    public final ExecutingFuture<ExperimentIdsWriter> get() {
        // Nothing is cached, so each call schedules and runs the task again.
        return taskRunner.submitListenable(new TaskFunction(this));
    }

    public TaskSupplier(HeaderHolder contextHolder, ListenableExecutorService taskRunner,
            List<String> names) {
        this.taskRunner = taskRunner;
        this.names = names;
    }

}
