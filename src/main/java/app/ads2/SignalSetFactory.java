package app.ads2;

import java.util.Set;

public final class SignalSetFactory implements Supplier {
    public final Provider<Set<TaskWithExecutor<SignalProducer>>> sourceProvider;

    @Override
    public final Object get() {
        // sourceProvider must be a CollectedSetFactory. Any other Provider type throws
        // ClassCastException here.
        Set set = ((CollectedSetFactory) sourceProvider).get();
        return new SignalSet(set);
    }

    public SignalSetFactory(Provider<Set<TaskWithExecutor<SignalProducer>>> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
}
