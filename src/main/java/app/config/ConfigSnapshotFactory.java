package app.config;

/**
 * The flags of {@link ConfigSnapshot}. The tree names no key for the second flag: its key is the
 * method's name, and it is off unless the flag source sets it.
 */
public final class ConfigSnapshotFactory implements ConfigSnapshot {
    public static final FlagBase<Boolean> secondFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineBoolean("measurement.config_snapshot_second_enabled", false);

    @Override public final boolean isFirstEnabled() {
        return true;
    }

    @Override public final boolean isSecondEnabled() {
        return secondFlag.get();
    }
}
