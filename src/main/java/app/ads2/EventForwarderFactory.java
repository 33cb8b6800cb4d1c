package app.ads2;

/** Builds a new EventForwarder2 over the page's exposure tracker on every get. */
public final class EventForwarderFactory implements Supplier<EventForwarder2> {
    public final Provider3<AdUnitExposureTracker> trackerProvider;

    public EventForwarderFactory(Provider3<AdUnitExposureTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final EventForwarder2 get() {
        return new EventForwarder2(this.trackerProvider.get());
    }
}
