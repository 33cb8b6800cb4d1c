package app.config;

import app.parse.FunctionArgs;

public final class LazyFeatureCheckerSupplier implements ValueProvider {
    public static final LazyFeatureCheckerSupplier INSTANCE = new LazyFeatureCheckerSupplier();
    public final ValueProvider<FeatureChecker> supplier;

    public LazyFeatureCheckerSupplier() {
        final FeatureCheckerFactory factory = new FeatureCheckerFactory();
        final ConstantSupplier wrapper = new ConstantSupplier<>(factory);
        this.supplier = FunctionArgs.provide(wrapper);
    }

    @Override
    public final Object getValue()
    {
        return supplier.getValue();
    }
}
