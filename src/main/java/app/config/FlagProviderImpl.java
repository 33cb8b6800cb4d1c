package app.config;

/**
 * The {@link FlagProvider} of {@link LazyHolder}: the feature is built in.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class FlagProviderImpl implements FlagProvider {
    public static final FlagBase<Long> flagValueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.flag_provider_flag_value", 0L);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override public final long flagValue() {
        return flagValueFlag.get();
    }
}
