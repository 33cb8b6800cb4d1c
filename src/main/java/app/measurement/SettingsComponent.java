package app.measurement;

/**
 * The manager's settings component: it is created and initialized with the manager; nothing in the
 * client reads from it yet.
 */
public final class SettingsComponent extends InitializableComponent {
    public SettingsComponent(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public final boolean performInitialization() {
        return false;
    }
}
