/*
 * Runnable that calls setMeasurementEnabled with the captured Boolean (which may be null) and true
 * when it runs.
 */
package app.measurement;

public final class SetFlagTask implements Runnable {
    public final MeasurementEventManager target;
    public final Boolean value;

    public SetFlagTask(MeasurementEventManager manager, Boolean bool) {
        this.target = manager;
        this.value = bool;
    }

    @Override
    public final void run() {
        this.target.setMeasurementEnabled(this.value, true);
    }
}
