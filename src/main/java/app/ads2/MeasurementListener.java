package app.ads2;

/** Listens for changes of the stored app settings and starts the measurement initializer again on its executor. */
public final class MeasurementListener implements Runnable {
    public final MeasurementInitializer initializer;

    public MeasurementListener(MeasurementInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void run() {
        MeasurementInitializer initializer = this.initializer;
        initializer.executor.execute(initializer::start);
    }
}
