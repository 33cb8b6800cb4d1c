package app.config;

/**
 * The flags of {@link ConfigSnapshot}. The tree names no key for the second flag: its key is the
 * method's name, and it is off unless the flag source sets it.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class ConfigSnapshotFactory implements ConfigSnapshot {
    public static final FlagBase<Long> valueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.config_snapshot_value", 0L);

    public static final FlagBase<Boolean> secondFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineBoolean("measurement.config_snapshot_second_enabled", false);

    @Override public final boolean isFirstEnabled() {
        return true;
    }

    @Override public final boolean isSecondEnabled() {
        return secondFlag.get();
    }

    @Override public final long getValue() {
        return valueFlag.get();
    }
}
