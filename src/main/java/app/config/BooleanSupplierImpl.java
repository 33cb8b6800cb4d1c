package app.config;

/** The {@link BooleanSupplier} of {@link LazyConfigHolder}: the feature is built in. */
public final class BooleanSupplierImpl implements BooleanSupplier {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
