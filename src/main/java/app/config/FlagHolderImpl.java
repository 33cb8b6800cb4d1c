package app.config;

/**
 * The flags of {@link FlagHolder}. The tree names no key for the secondary flag: its key is the
 * method's name, and it is off unless the flag source sets it.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class FlagHolderImpl implements FlagHolder {
    public static final FlagBase<Long> longValueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.holder_long_value", 0L);

    public static final FlagBase<Boolean> holderSecondaryFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineBoolean("measurement.holder_secondary_enabled", false);

    @Override public final boolean isHolderEnabled() {
        return true;
    }

    @Override public final boolean isHolderSecondaryEnabled() {
        return holderSecondaryFlag.get();
    }

    @Override public final long getLongValue() {
        return longValueFlag.get();
    }
}
