package app.config;

/**
 * The {@link Initializable} of {@link LazyMessageSupplier}: ready once made.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class InitializableFactory implements Initializable {
    public static final FlagBase<Long> valueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.initializable_value", 0L);

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override public final long getValue() {
        return valueFlag.get();
    }
}
