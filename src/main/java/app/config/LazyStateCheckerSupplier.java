package app.config;

import app.parse.FunctionArgs;

public final class LazyStateCheckerSupplier implements ValueProvider {
    public static final LazyStateCheckerSupplier INSTANCE = new LazyStateCheckerSupplier();
    public final ValueProvider<StateChecker> supplier;

    public LazyStateCheckerSupplier() {
        final StateCheckerFactory factory = new StateCheckerFactory();
        final ConstantSupplier wrapper = new ConstantSupplier<>(factory);
        this.supplier = FunctionArgs.provide(wrapper);
    }

    @Override
    public final Object getValue() {
        return this.supplier.getValue();
    }
}
