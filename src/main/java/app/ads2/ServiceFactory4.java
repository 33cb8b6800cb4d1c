/*
 * Builds a new ActivityHolder on each get call from an activity provider, an event dispatcher and
 * an activity listener. These come from three providers, fixed at construction and queried in that
 * order on every call.
 */
package app.ads2;

public final class ServiceFactory4 implements Supplier {
    public final Provider3<ActivityProvider> activitySource;
    public final Provider3<EventDispatcher> dispatcherSource;
    public final Provider3<ActivityListener> listenerSource;

    public ServiceFactory4(Provider3<ActivityProvider> provider3, Provider3<EventDispatcher> provider32, Provider3<ActivityListener> provider33) {
        this.activitySource = provider3;
        this.dispatcherSource = provider32;
        this.listenerSource = provider33;
    }

    @Override
    public final Object get() {
        return new ActivityHolder(this.activitySource.get(), this.dispatcherSource.get(), this.listenerSource.get());
    }
}
