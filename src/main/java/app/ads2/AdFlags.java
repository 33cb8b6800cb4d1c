package app.ads2;

public final class AdFlags {
    /**
     * Each flag pairs a string key with false as its default.
     */
    public static final Flag2<Boolean> AD_KEY_ENABLED = Flag2.booleanFlag("gads:ad_key_enabled", false);
    public static final Flag2<Boolean> ADSHIELD_INSTRUMENTATION_ENABLED = Flag2.booleanFlag("gads:adshield:enable_adshield_instrumentation", false);
}
