package app.ads2;

import java.util.Set;

/**
 * Supplier that wraps the set from a SetMergingProvider in a new SetHolder on each get call.
 */
public final class SetProvider7 implements Supplier {
    public final Provider3<Set<TaskWithExecutor<SetElement>>> provider;

    public SetProvider7(Provider3<Set<TaskWithExecutor<SetElement>>> setMergingProvider) {
        this.provider = setMergingProvider;
    }

    @Override
    public final Object get() {
        // The provider must be a SetMergingProvider, or this cast throws ClassCastException.
        return new SetHolder(((SetMergingProvider) provider).get());
    }
}
