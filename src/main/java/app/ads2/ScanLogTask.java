package app.ads2;

/**
 * Logs how a retried load ended into the scan log buffer (when scan logging is on): the ad id, 1 for
 * a loaded ad or 0 for a failure, the milliseconds since the load started, and the transaction id.
 */
public final class ScanLogTask implements ResultCallback7<Object> {
    public final ScanLogBuffer buffer;
    public final long startMillis;
    public final String adId;
    public final AdResponse response;
    public final ActionConfig action;

    public ScanLogTask(ScanLogBuffer buffer, long startMillis, String adId, AdResponse response, ActionConfig action) {
        this.buffer = buffer;
        this.startMillis = startMillis;
        this.adId = adId;
        this.response = response;
        this.action = action;
    }

    private void log(int loaded) {
        if (!this.buffer.enabled) {
            return;
        }
        long elapsed = this.buffer.parent.elapsedRealtime() - this.startMillis;
        String actionId = this.action != null ? this.action.actionId : null;
        ScanLogBuffer.appendEntry(this.buffer, this.adId, loaded, elapsed, actionId);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        log(0);
    }

    @Override
    public final void onSuccess(Object result) {
        log(1);
    }
}
