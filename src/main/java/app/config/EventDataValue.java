package app.config;

/**
 * The {@link EventData} that its holder hands out.
 * Its numbers are long flags keyed by their method's name, 0 unless the flag source sets them.
 */
public final class EventDataValue implements EventData {
    public static final FlagBase<Long> longValueFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.event_data_long_value", 0L);
    public static final FlagBase<Long> delayFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineLong("measurement.event_data_delay", 0L);

    @Override public final long getLongValue() {
        return longValueFlag.get();
    }

    @Override public final long getDelay() {
        return delayFlag.get();
    }
}
