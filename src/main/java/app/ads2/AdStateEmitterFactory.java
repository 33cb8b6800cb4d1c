package app.ads2;

import java.util.Set;

/** Builds the ad's ListenerBundle over its merged reward listener set. */
public final class AdStateEmitterFactory implements Provider2<ListenerBundle> {
    public final Provider3<Set<TaskWithExecutor<RewardListener>>> listeners;

    public AdStateEmitterFactory(Provider3<Set<TaskWithExecutor<RewardListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ListenerBundle get() {
        return new ListenerBundle(this.listeners.get());
    }
}
