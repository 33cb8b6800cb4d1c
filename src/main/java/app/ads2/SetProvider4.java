/*
 * A Supplier that wraps the current listener set in a new ServiceSetCollection on each get. The
 * provider is cast to SetMergingProvider, so any other Provider3 implementation throws
 * ClassCastException.
 */
package app.ads2;

import java.util.Set;

public final class SetProvider4 implements Supplier {
    public final Provider3<Set<TaskWithExecutor<SignalListener>>> setProvider;

    public SetProvider4(Provider3<Set<TaskWithExecutor<SignalListener>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        Provider3<Set<TaskWithExecutor<SignalListener>>> provider3 = this.setProvider;
        return new ServiceSetCollection(((SetMergingProvider) provider3).get());
    }
}
