package app.ads2;

/**
 * What VolumeObserver pushes the device volume through: the last volume seen and the registry of
 * Open Measurement sessions (PendingEvents.INSTANCE, set on first use) whose active ones get it.
 */
public final class VolumeListener {
    public float volume;
    public PendingEvents registry;
}
