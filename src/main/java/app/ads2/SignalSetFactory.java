package app.ads2;

import java.util.Set;

public final class SignalSetFactory implements Supplier {
    public final Provider3<Set<TaskWithExecutor<SignalProducer>>> sourceProvider;

    @Override
    public final Object get() {
        // sourceProvider must be a SetMergingProvider. Any other Provider type throws
        // ClassCastException here.
        Set set = ((SetMergingProvider) sourceProvider).get();
        return new SignalSet(set);
    }

    public SignalSetFactory(Provider3<Set<TaskWithExecutor<SignalProducer>>> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
}
