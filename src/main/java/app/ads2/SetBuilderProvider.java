package app.ads2;

import java.util.Set;

/**
 * A {@link Supplier} that hands the provided listener set to the builder and returns its result.
 */
public final class SetBuilderProvider implements Supplier {
    public final ViewAdContext builder;
    public final Provider3<Set<TaskWithExecutor<AdListener>>> setSupplier;

    public SetBuilderProvider(ViewAdContext builder, Provider3<Set<TaskWithExecutor<AdListener>>> setSupplier) {
        this.builder = builder;
        this.setSupplier = setSupplier;
    }

    @Override
    public final Object get() {
        return builder.createSignals(((SetMergingProvider) setSupplier).get());
    }
}
