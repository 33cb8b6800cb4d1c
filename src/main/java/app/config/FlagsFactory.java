/*
 * Supplies four long measurement flags. Each is a static flag made at class load against the same
 * provider URI. Every getter reads its flag through FlagBase.get(), which reads the sources again
 * only after the shared config version moves, and falls back to 0.
 */
package app.config;

/**
 * The {@link Flags2} that its holder hands out.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class FlagsFactory implements Flags2 {
    /**
     * Class load fails with IllegalArgumentException if the URI is null, because FlagBase's
     * constructor rejects it.
     */
    public static final FlagBase<Long> longFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.flags_long_flag", 0L);
    public static final FlagBase<Long> intValueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.flags_int_value", 0L);
    public static final FlagBase<Long> valueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.flags_value", 0L);
    public static final FlagBase<Long> longValueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.flags_long_value", 0L);

    /**
     * Throws IllegalStateException while the flag store is unset; every getter here shares this
     * rule.
     */
    @Override public final long getLongFlag() {
        return longFlag.get();
    }

    @Override public final long getIntValue() {
        return intValueFlag.get();
    }

    @Override public final long getValue() {
        return valueFlag.get();
    }

    @Override public final long getLongValue() {
        return longValueFlag.get();
    }
}
