package app.ads2;

import java.util.Set;

/**
 * Each get wraps the current merged listener set in a new AdEventTracker.
 */
public final class SetProvider2 implements Supplier {
    public final Provider3<Set<TaskWithExecutor<AdSignalProvider>>> setProvider;

    public SetProvider2(Provider3<Set<TaskWithExecutor<AdSignalProvider>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        return new AdEventTracker(this.setProvider.get());
    }
}
