package app.ads2;

/**
 * The check that the runtime's CSI reporter is in place once CSI reporting is on: get() tells
 * whether the runtime holds the reporter it was just given.
 */
public final class CsiReportTask {
    public final AdsRuntime runtime;

    public CsiReportTask(AdsRuntime runtime) {
        this.runtime = runtime;
    }

    public final boolean get() {
        synchronized (this.runtime.lock) {
            return this.runtime.csiReporter != null;
        }
    }
}
