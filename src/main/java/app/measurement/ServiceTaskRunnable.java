/*
 * Runnable that prepares the owner's BatchConfig and then passes the caller and service tasks to
 * it. It calls onNullResult when the caller task's value is null and onResult otherwise.
 */
package app.measurement;

public final class ServiceTaskRunnable implements Runnable {
    public final MeasurementService owner;
    public final UserProperty callerTask;
    public final ConfigResult serviceTask;

    public ServiceTaskRunnable(MeasurementService measurementService, UserProperty callerTask, ConfigResult serviceTask) {
        this.owner = measurementService;
        this.callerTask = callerTask;
        this.serviceTask = serviceTask;
    }

    @Override
    public final void run() {
        // prepare runs before either branch, so both handlers always see a prepared BatchConfig.
        this.owner.batchConfig.prepare();
        if (this.callerTask.getValue() == null) {
            this.owner.batchConfig.onNullResult(this.callerTask, this.serviceTask);
            return;
        }
        this.owner.batchConfig.onResult(this.callerTask, this.serviceTask);
    }
}
