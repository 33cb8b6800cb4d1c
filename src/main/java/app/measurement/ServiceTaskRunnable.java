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
        // prepare() runs first on every path. Exactly one of onNullResult or onResult follows,
        // chosen by whether callerTask's value is null.
        this.owner.initializer.prepare();
        if (this.callerTask.getValue() == null) {
            this.owner.initializer.onNullResult(this.callerTask, this.serviceTask);
            return;
        }
        this.owner.initializer.onResult(this.callerTask, this.serviceTask);
    }
}
