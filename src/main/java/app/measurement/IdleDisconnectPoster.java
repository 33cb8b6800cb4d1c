package app.measurement;

import measurement.AppMeasurementImpl;

/**
 * Unbinds the measurement service once the client has had nothing to hand it for the idle delay.
 * scheduleUploadTimer restarts the delay after every service call.
 */
public final class IdleDisconnectPoster extends DelayedPoster {
    public final AppMeasurementImpl owner;

    public IdleDisconnectPoster(AppMeasurementImpl owner, AnalyticsDependencies dependencies) {
        super(dependencies);
        this.owner = owner;
    }

    @Override
    public final void runTask() {
        AppMeasurementImpl owner = this.owner;
        owner.checkOnWorkerThread();
        if (owner.isConnected()) {
            owner.manager.getLogger().verboseLogger.log("Inactivity, disconnecting from the service");
            owner.disconnectService();
        }
    }
}
