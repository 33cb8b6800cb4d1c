/*
 * A deferred task that prepares the owner's batchConfig and then asks it to tickle an upload,
 * reporting to the captured listener.
 */
package app.measurement;

public final class ServiceTask
        implements Runnable {

    public final MeasurementService owner;
    public final ConfigResult listener;

    public ServiceTask(
            MeasurementService owner,
            ConfigResult callback
    ) {
        this.owner = owner;
        this.listener = callback;
    }

    @Override
    public void run() {

        // prepare is called before tickleUpload on the same object.
        owner.batchConfig.prepare();

        owner.batchConfig.tickleUpload(listener);
    }
}
