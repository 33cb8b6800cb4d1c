package app.measurement;

/**
 * The measurement service's side that the client's calls reach: each call becomes a task that runs
 * on the service's worker against the service's main class.
 */
public final class MeasurementService {
    public final BatchConfig batchConfig;

    public MeasurementService(BatchConfig batchConfig) {
        this.batchConfig = batchConfig;
    }
}
