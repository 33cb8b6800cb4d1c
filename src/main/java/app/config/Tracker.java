package app.config;

/**
 * The flags of {@link ServiceFlags}. The tree names no key for the service flag: its key is the
 * method's name, and it is off unless the flag source sets it.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class Tracker implements ServiceFlags {
    public static final FlagBase<Long> longValueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.service_flags_long_value", 0L);

    public static final FlagBase<Boolean> serviceFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineBoolean("measurement.service_flag_enabled", false);

    @Override public final boolean isFlagEnabled() {
        return serviceFlag.get();
    }

    @Override public final boolean isEnabled() {
        return true;
    }

    @Override public final long getLongValue() {
        return longValueFlag.get();
    }
}
