package app.config;

/**
 * The {@link BooleanSupplier} of {@link LazyConfigHolder}: the feature is built in.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class BooleanSupplierImpl implements BooleanSupplier {
    public static final FlagBase<Long> valueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.boolean_supplier_value", 0L);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override public final long getValue() {
        return valueFlag.get();
    }
}
