package app.ads2;

import ads.overlay.OverlayCallbacks;

import java.util.Set;

public final class AdSetFactory implements Supplier {
    public final Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> provider;

    @Override
    public final Object get() {
        // The provider must really be a SetMergingProvider. Any other Provider3 makes this cast throw
        // ClassCastException.
        Set set = ((SetMergingProvider) provider).get();
        return new ListenerSetProxy(set);
    }

    public AdSetFactory(Provider3<Set<TaskWithExecutor<OverlayCallbacks>>> provider) {
        this.provider = provider;
    }
}
