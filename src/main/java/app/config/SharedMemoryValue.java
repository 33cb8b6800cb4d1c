package app.config;

/**
 * The {@link SharedMemory} that its holder hands out.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class SharedMemoryValue implements SharedMemory {
    public static final FlagBase<Long> valueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.shared_memory_value", 0L);

    @Override public final long getValue() {
        return valueFlag.get();
    }
}
