package app.measurement;

/**
 * The manager's slot for the client's data component; nothing in the client reads from it yet,
 * so it only takes part in the manager's initialization.
 */
public final class DataManager extends BaseInitializer {
    public DataManager(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }
}
