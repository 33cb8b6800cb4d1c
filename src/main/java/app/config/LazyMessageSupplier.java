package app.config;

import app.parse.FunctionArgs;

public final class LazyMessageSupplier implements ValueProvider {
    public static final LazyMessageSupplier INSTANCE = new LazyMessageSupplier();
    public final ValueProvider<Initializable> supplier;

    public LazyMessageSupplier() {
        final InitializableFactory factory = new InitializableFactory();
        final ConstantSupplier wrapper = new ConstantSupplier<>(factory);
        this.supplier = FunctionArgs.provide(wrapper);
    }

    @Override
    public final Object getValue() {
        return this.supplier.getValue();
    }
}
